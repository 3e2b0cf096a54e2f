/*
 * Mutable holder for a publisher name, null until a caller assigns one.
 */
package com.evvabex

class PublisherModel {
    var name: String? = null
}
