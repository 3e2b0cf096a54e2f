package com.evvabex.intouch.engine.core

/**
 * Holds the one engine server of the process, set by the entry point once Server.init() has run.
 */
object ServerControl {
    @Volatile
    private var server: Server? = null

    fun setServer(server: Server) {
        this.server = server
    }

    /**
     * Throws until setServer has run; volatile makes the server set on one thread visible to the
     * others.
     */
    fun getServer(): Server = server ?: throw IllegalStateException("InTouch server has not been initialised")
}
