/*
 * Mutable record of a stored credential, with category name and string timestamps.
 */
package com.tornerel.models

class Credential {
    var id: Int = 0
    var categoryId: Int = 0
    var categoryName: String = ""
    var title: String = ""
    var username: String = ""
    var password: String = ""
    var url: String = ""
    var notes: String = ""
    var createdAt: String = ""
    var updatedAt: String = ""
}
