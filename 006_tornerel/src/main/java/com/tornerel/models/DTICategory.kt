/*
 * Mutable holder with the same four fields and defaults as Category.
 */
package com.tornerel.models

class DTICategory {
    var id: Int = 0
    var name: String = ""
    var icon: String = ""
    var sortOrder: Int = 0
}
