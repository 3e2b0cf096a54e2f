/*
 * Declares session-scoped account calls: logout, password change and confirmation, and counting or
 * transferring ownership between two publisher ids, each taking the caller's sessionId first.
 */
package com.evvabex.rest.interfaces.restclients

interface IAccessRestClient {
    fun logout(sessionId: String): Boolean
    fun changeOwnership(sessionId: String, fromPublisherId: Int, toPublisherId: Int)
    fun changePassword(sessionId: String, publisherId: Int, newPassword: String)
    fun confirmPassword(sessionId: String, publisherId: Int, testPassword: String): Boolean
    fun countOwnership(sessionId: String, publisherId: Int): Int
}
