/*
 * Forwards a new password or secret to the matching REST service by the target's id, then asks the
 * view to close, so the window closes only after the call returns without throwing.
 */
package com.evvabex.access.components

import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.rest.ApiConfig

class ChangePasswordPresenter(private val view: ChangePasswordComponent) {
    fun changeSecret(credential: CredentialDTO, secret: String) {
        ApiConfig.restService.credentialService.changeCredentialSecret(credential.id, secret)
        view.closeWindow()
    }

    fun changePassword(publisher: PublisherDTO, password: String) {
        ApiConfig.restService.accessService.changePassword(publisher.id, password)
        view.closeWindow()
    }
}
