/*
 * Holds the repository connection: vendor, server, port, database, login, password, an SSL flag
 * and a certificate location, all defaulting to empty, zero or false.
 */
package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class RepositoryBean {
    var vendor: String = ""
    var server: String = ""
    var port: Int = 0
    var database: String = ""
    var login: String = ""
    var password: String = ""
    var ssl: Boolean = false
    var sslCertLocation: String = ""
}
