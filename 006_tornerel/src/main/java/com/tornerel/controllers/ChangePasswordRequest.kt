/*
 * Request body for change-password; both passwords default to empty strings.
 */
package com.tornerel.controllers

class ChangePasswordRequest {
    var currentPassword = ""
    var newPassword = ""
}
