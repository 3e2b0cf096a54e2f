/*
 * Credential fields without category name or timestamps, each defaulting to zero or empty.
 */
package com.tornerel.models

class DTICredential {
    var id: Int = 0
    var categoryId: Int = 0
    var title: String = ""
    var username: String = ""
    var password: String = ""
    var url: String = ""
    var notes: String = ""
}
