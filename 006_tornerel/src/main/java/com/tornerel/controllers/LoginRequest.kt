/*
 * Mutable request body with login and password strings, both empty by default.
 */
package com.tornerel.controllers

class LoginRequest {
    var login = ""
    var password = ""
}
