/*
 * Pairs each group property with a string id; Owner's id is "ownerName".
 */
package com.evvabex.components.group

enum class GroupProperty (val id: String) {
    Name("name"),
    Description("description"),
    Rights("rights"),
    Owner("ownerName");
}
