/*
 * Copies session and licence data from engine objects into the transfer objects the REST layer
 * returns. A live Session can become a SessionBean or a SessionDTO, and a SessionBean can become a
 * SessionDTO. The admin flags come from the session's publisher bean, and the start and
 * last-activity times are converted with toDate. Only the Session-to-DTO path fills magicNumber
 * and sessionToken.
 */
package com.evvabex.intouch.rest.utility

import com.evvabex.intouch.common.beans.ServerLicenseBean
import com.evvabex.intouch.common.beans.SessionBean
import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.http.Session
import org.apache.commons.beanutils.BeanUtils

/**
 * Converts ServerLicenseBean to LicenseDTO
 */
fun ServerLicenseBean.toLicenseDTO(): LicenseDTO {
    val licenseDTO = LicenseDTO()
    // BeanUtils.copyProperties takes the destination first, so the same-named properties of this
    // bean are copied into the new DTO.
    BeanUtils.copyProperties(licenseDTO, this)

    // Set days left from license
    licenseDTO.daysLeft = ServerLicense.license.daysLeft

    return licenseDTO
}

/**
 * Converts SessionBean to SessionDTO
 */
fun SessionBean.toSessionDTO(): SessionDTO {
    val dto = SessionDTO()
    dto.sessionId = sessionId

    val date = started.toDate()
    dto.started = date

    val date1 = lastActivity.toDate()
    dto.lastActivity = date1

    dto.publisher = publisher
    dto.publisherId = publisherId
    dto.libraryAdmin = libraryAdmin
    dto.projectAdmin = projectAdmin
    dto.securityAdmin = securityAdmin
    dto.supportAdmin = supportAdmin
    dto.rootAdmin = rootAdmin

    return dto
}

/**
 * Converts Session to SessionBean
 */
fun Session.toSessionBean(): SessionBean {
    val b = SessionBean()
    b.sessionId = id
    b.publisherId = publisherBean.id
    b.publisher = publisherBean.name
    b.started = started
    b.lastActivity = lastActivity
    b.rootAdmin = publisherBean.isRootAdmin
    b.libraryAdmin = publisherBean.isLibraryAdmin
    b.securityAdmin = publisherBean.isSecurityAdmin
    b.supportAdmin = publisherBean.isSupportAdmin
    b.projectAdmin = publisherBean.isProjectAdmin

    return b
}

/**
 * Convert the Session into a SessionDTO
 */
fun Session.toSessionDTO(): SessionDTO {
    val dto = SessionDTO()
    dto.sessionId = id
    dto.magicNumber = magicNumber
    // The session itself produces the token through toToken, which is why a DTO built from a
    // SessionBean carries none.
    dto.sessionToken = toToken()

    val date = started.toDate()
    dto.started = date

    val date1 = lastActivity.toDate()
    dto.lastActivity = date1

    dto.publisher = publisherBean.name
    dto.publisherId = publisherBean.id
    dto.libraryAdmin = publisherBean.isLibraryAdmin
    dto.projectAdmin = publisherBean.isProjectAdmin
    dto.securityAdmin = publisherBean.isSecurityAdmin
    dto.supportAdmin = publisherBean.isSupportAdmin
    dto.rootAdmin = publisherBean.isRootAdmin
    return dto
}
