/*
 * Declares alert operations keyed by the caller's sessionId: lookups by group, id or name, create
 * and update through separate DTOs, copy or move into a group, and delete.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO

/**
 * The REST Client interface provides functionality to communicate with the REST
 * endpoints.
 *
 */

interface IAlertRestClient {

    fun getAlerts(sessionId: String): List<AlertDTO>
    fun getAlertsByGroupId(sessionId: String, groupId: Int): List<AlertDTO>
    fun getAlertById(sessionId: String, alertId: Int): AlertDTO
    fun getAlertByName(sessionId: String, name: String): AlertDTO

    fun insertAlert(sessionId: String, dto: CreateAlertDTO)
    fun updateAlert(sessionId: String, dto: UpdateAlertDTO)
    fun copyAlert(sessionId: String, alertId: Int, groupId: Int)
    fun moveAlert(sessionId: String, alertId: Int, groupId: Int)
    fun deleteAlert(sessionId: String, alertId: Int)

    /**
     * Subscribers are handled only as integer ids; listSubscribers returns those ids, not full
     * records.
     */
    fun addSubscriber(sessionId: String, alertId: Int, subscriberId: Int)
    fun removeSubscriber(sessionId: String, alertId: Int, subscriberId: Int)
    fun listSubscribers(sessionId: String, alertId: Int): List<Int>
}
