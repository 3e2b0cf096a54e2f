/*
 * Mutable request body carrying a single password string, empty by default.
 */
package com.tornerel.controllers

class MasterPasswordRequest {
    var password = ""
}
