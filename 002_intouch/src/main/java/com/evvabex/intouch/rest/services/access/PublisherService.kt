/*
 * Turns PublisherBean records from DMPublisherManager into PublisherDTOs and checks callers before
 * changes. Readers ignore the caller and pass the manager's code straight through with the mapped
 * DTO or list. Writers run their checks in a fixed order: rights first, then input, name clash and
 * licence limit, and only then the write. The first failing check therefore decides the code.
 */
package com.evvabex.intouch.rest.services.access

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.UpdatePublisherDTO
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager

import jakarta.inject.Singleton

import org.slf4j.LoggerFactory

/**
 * Publisher accounts. Adding, copying and deleting publishers needs a root or security
 * administrator (-6); a publisher may update its own account. Codes: -1 bad parameter, -5 not
 * found, -20 name taken, -21 licence publisher limit reached, -30 the publisher still owns objects.
 */
@Singleton
class PublisherService {

    fun getByName(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, name: String): Pair<Int, PublisherDTO?> {
        val (rc, bean) = DMPublisherManager.getByName(name)
        return rc to bean?.let { toPublisherDTO(it) }
    }

    fun getById(@Suppress("UNUSED_PARAMETER") caller: PublisherBean, id: Int): Pair<Int, PublisherDTO?> {
        val (rc, bean) = DMPublisherManager.getById(id)
        return rc to bean?.let { toPublisherDTO(it) }
    }

    fun getPublishers(@Suppress("UNUSED_PARAMETER") caller: PublisherBean): Pair<Int, List<PublisherDTO>?> {
        val (rc, beans) = DMPublisherManager.getPublishers()
        return rc to beans?.map { toPublisherDTO(it) }
    }

    /**
     * The name is trimmed before both the empty check and the lookup, so " ann " is stored as
     * "ann" and clashes with an existing "ann" as -20; a lookup returning 0 means the name is
     * taken.
     */
    fun insert(caller: PublisherBean, dto: CreatePublisherDTO): Pair<Int, Int> {
        if (!isAdmin(caller)) return -6 to 0
        val name = dto.name.trim()
        if (name.isEmpty()) return -1 to 0
        if (DMPublisherManager.getByName(name).first == 0) return -20 to 0
        if (limitReached()) return -21 to 0
        log.info("Publisher {} added by {}", name, caller.name)
        return DMPublisherManager.insert(name, dto.password, dto.emailAddress, dto.authenticationTypeName)
    }

    /** Adds a publisher named after the original with " Copy" appended, without its password. */
    fun copy(caller: PublisherBean, id: Int): Int {
        if (!isAdmin(caller)) return -6
        val (rc, bean) = DMPublisherManager.getById(id)
        if (rc != 0) return rc
        // Copying "ann" gives "ann Copy"; copying "ann" again clashes with that first copy and
        // returns -20.
        val name = bean!!.name + " Copy"
        if (DMPublisherManager.getByName(name).first == 0) return -20
        if (limitReached()) return -21
        return DMPublisherManager.insert(name, "", DMPublisherManager.getEmailAddress(id),
                DMPublisherManager.getAuthenticationType(id)).first
    }

    /** The last root administrator and publishers that own objects stay. */
    fun delete(caller: PublisherBean, id: Int): Int {
        if (!isAdmin(caller)) return -6
        val (rc, bean) = DMPublisherManager.getById(id)
        if (rc != 0) return rc
        // Deleting a root admin first counts the root admins among all publishers. When only one
        // is left, which must be the one being deleted, the call returns -6.
        if (bean!!.isRootAdmin) {
            val (listRc, all) = DMPublisherManager.getPublishers()
            if (listRc != 0) return listRc
            if (all!!.count { it.isRootAdmin } <= 1) return -6
        }
        // Owning even one object blocks the delete with -30; a failed count returns its own code.
        val (countRc, owned) = DMPublisherManager.countOwnerships(id)
        if (countRc != 0) return countRc
        if (owned > 0) return -30
        log.info("Publisher {} deleted by {}", bean.name, caller.name)
        return DMPublisherManager.delete(id)
    }

    /**
     * A non-admin may update only its own id. A name held by another id gives -20, but keeping
     * one's own name passes. The password is set only when the DTO carries a non-empty one and the
     * update returned 0; otherwise the update's code is returned.
     */
    fun update(caller: PublisherBean, dto: UpdatePublisherDTO): Int {
        if (!isAdmin(caller) && caller.id != dto.id) return -6
        val name = dto.name.trim()
        if (dto.id <= 0 || name.isEmpty()) return -1
        val (rc, other) = DMPublisherManager.getByName(name)
        if (rc == 0 && other!!.id != dto.id) return -20
        val updated = DMPublisherManager.update(dto.id, name, dto.emailAddress, dto.authenticationTypeName)
        if (updated != 0 || dto.password.isEmpty()) return updated
        return DMPublisherManager.setPassword(dto.id, dto.password)
    }

    private fun isAdmin(caller: PublisherBean): Boolean = caller.isRootAdmin || caller.isSecurityAdmin

    /**
     * A failed publisher listing also counts as the limit being reached. With a limit of 5, a
     * publisher may be added while 4 exist, but not once 5 exist.
     */
    private fun limitReached(): Boolean {
        val (rc, all) = DMPublisherManager.getPublishers()
        return rc != 0 || all!!.size >= ServerLicense.license.publisherLimit
    }

    /**
     * The authentication type is read once and drives three flags. nativeAuthentication and native
     * always match, and a type other than "native" or "ldap" leaves all three false. Both name and
     * publisher carry the publisher's name.
     */
    private fun toPublisherDTO(bean: PublisherBean): PublisherDTO {
        val dto = PublisherDTO()
        val authType = DMPublisherManager.getAuthenticationType(bean.id)
        dto.id = bean.id
        dto.name = bean.name
        dto.publisher = bean.name
        dto.emailAddress = DMPublisherManager.getEmailAddress(bean.id)
        dto.nativeAuthentication = authType == "native"
        dto.native = authType == "native"
        dto.ldap = authType == "ldap"
        dto.active = bean.active
        return dto
    }

    companion object {
        private val log = LoggerFactory.getLogger(PublisherService::class.java)
    }
}
