/*
 * Serves the bundled public/index.html from the classpath as the HTML response for the root path.
 * The whole file is read into a string on each request, and 404 is returned when the file is
 * absent.
 */
package com.tornerel.controllers

import io.micronaut.http.HttpResponse
import io.micronaut.http.MediaType
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Produces

@Controller
class RootController {

    @Get("/")
    @Produces(MediaType.TEXT_HTML)
    fun root(): HttpResponse<String> {
        val resource = javaClass.classLoader.getResourceAsStream("public/index.html")
        return if (resource != null) {
            val html = resource.bufferedReader().readText()
            HttpResponse.ok(html)
        } else {
            HttpResponse.notFound()
        }
    }
}
