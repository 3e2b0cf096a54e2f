/*
 * Mutable category record with id, name, icon and sort position.
 */
package com.tornerel.models

class Category {
    var id: Int = 0
    var name: String = ""
    var icon: String = ""
    var sortOrder: Int = 0
}
