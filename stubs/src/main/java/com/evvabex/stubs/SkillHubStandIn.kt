/*
 * Stand-in for the outside skill hub (IntouchHub / ClawHub) that the InTouch server reads at
 * ServerBean.hubUrl: a plain HTTP service on this machine serving, from a folder, its index.json
 * (arrays "tools", "skills", "jobs" of entries with name, type, path, ...) and the files the
 * entries name (<path>/SKILL.md, tool.yaml, job.yaml, connector.json, jars, README.md).
 * Start: mvn -pl stubs exec:java@skill-hub -Dexec.args="<folder> [port]" (port 8092 by default),
 * then start the server with HUB_URL=http://localhost:<port>.
 */
package com.evvabex.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object SkillHubStandIn {
    @JvmStatic
    fun main(args: Array<String>) {
        val folder = File(args.firstOrNull() ?: error("usage: SkillHubStandIn <folder> [port]"))
        val server = start(folder, args.getOrNull(1)?.toInt() ?: 8092)
        println("Skill hub stand-in on http://localhost:${server.address.port} serving ${folder.absolutePath}")
    }

    /** Serves [folder] on [port] (0: a free one); the caller stops it. */
    fun start(folder: File, port: Int): HttpServer {
        val root = folder.canonicalFile
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/") { ex ->
            val file = File(root, URLDecoder.decode(ex.requestURI.rawPath, "UTF-8")).canonicalFile
            val ok = ex.requestMethod == "GET" && file.isFile && file.path.startsWith(root.path + File.separator)
            val body = if (ok) file.readBytes() else "Not found".toByteArray()
            ex.responseHeaders.add("Content-Type", if (file.name.endsWith(".json")) "application/json" else "application/octet-stream")
            ex.sendResponseHeaders(if (ok) 200 else 404, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        return server
    }
}
