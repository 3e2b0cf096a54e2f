/*
 * Handles the login action for a login view. It reads publisher, password and URL from the view,
 * points the shared ApiConfig connection settings at that URL, then calls AuthService.login. On a
 * zero return code with a session, it stores the token, REST clients, license and session on the
 * current InTouchUI and opens the main view; otherwise it shows an error notification.
 */
package com.evvabex

import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.clients.RestApi
import com.evvabex.rest.services.RestService
import com.evvabex.rest.services.access.AuthService
import com.vaadin.ui.Notification
import java.io.Serializable
import java.net.URL

class LoginViewPresenter(private val loginView: LoginView) : Serializable {

    fun logIn() {
        val publisherName = loginView.getPublisher()
        val password = loginView.getPassword()
        val urlString = loginView.getUrl()

        // Derive ApiConfig.host, ApiConfig.port, ApiConfig.https from the
        // selected URL. This UI keeps its own base URL, which other logins do not change.
        val url = URL(urlString)
        ApiConfig.isHttps = url.protocol == "https"
        ApiConfig.host = url.host
        // URL.port is -1 when the URL gives no explicit port, so null is stored instead.
        ApiConfig.port = if (url.port != -1) url.port else null
        InTouchUI.getCurrent().baseUrl = URL(url, "/${ApiConfig.restRoot}").toString()

        try {
            val response = AuthService.login(publisherName, password, "")
            // The casts throw if the pair holds other types, which the catch below reports as a
            // failed login.
            val rc = response.first as Int
            val sessionDTO = response.second as SessionDTO?

            if (rc == 0 && sessionDTO != null) {
                val sessionToken = sessionDTO.sessionToken

                val ui = InTouchUI.getCurrent()
                // This replaces the base URL set before the login with ApiConfig.baseUrl.
                ui.baseUrl = ApiConfig.baseUrl
                ui.sessionId = sessionToken
                ui.restApi = RestApi(ui.baseUrl, sessionToken)
                ui.restService = RestService(ui.baseUrl, sessionToken)

                ApiConfig.restService.configurationService.getBuildVersion()
                val resp = ApiConfig.restService.configurationService.getLicense()
                val license = resp.second as LicenseDTO?
                ui.licenseDTO = license

                ui.sessionDTO = sessionDTO
                ui.startMainView()
            } else {
                Notification.show("Login failed", Notification.Type.ERROR_MESSAGE)
            }
        } catch (e: Exception) {
            // URL parsing sits outside this try, so a malformed URL is not reported here.
            Notification.show("Login failed: " + e.message, Notification.Type.ERROR_MESSAGE)
        }
    }

    fun getFqnServers(): List<String> {
        return InTouchUI.getCurrent().settings.getFqnServers()
    }

    fun getUrls(): List<String> {
        return InTouchUI.getCurrent().settings.getUrls()
    }

    companion object {
        var PROPERTIES_PROPERTY = "intouch.properties_file"
        var SETTINGS_PROPERTY = "intouch.settings_file"
        var HOME_PROPERTY = "intouch.home"
    }
}
