package com.tornerel

import io.micronaut.runtime.Micronaut

/**
 * Starts the Key Vault: the HTTP server on micronaut.server.port and the Derby database
 * keyvault_db in the working directory (or derby.system.home).
 */
fun main(args: Array<String>) {
    // Command-line arguments go on to Micronaut unchanged.
    Micronaut.run(*args)
}
