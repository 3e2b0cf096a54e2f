/*
 * Mutable record carrying the same ten fields and defaults as Credential, all set after
 * construction.
 */
package com.tornerel.models

class DecryptedCredential {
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
