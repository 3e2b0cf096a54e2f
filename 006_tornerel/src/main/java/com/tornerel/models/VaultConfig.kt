/*
 * Mutable key and value pair of strings with an integer id.
 */
package com.tornerel.models

class VaultConfig {
    var id: Int = 0
    var key: String = ""
    var value: String = ""
}
