/*
 * Wraps an integer id array; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.tornerel.models

class Ids {
    lateinit var ids: Array<Int>
}
