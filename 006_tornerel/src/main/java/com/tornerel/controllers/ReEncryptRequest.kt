/*
 * Request body holding a confirm flag that defaults to false.
 */
package com.tornerel.controllers

class ReEncryptRequest {
    var confirm: Boolean = false
}
