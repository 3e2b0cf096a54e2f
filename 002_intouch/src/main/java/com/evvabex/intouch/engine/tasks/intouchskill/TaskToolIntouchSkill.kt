/*
 * Runs a named skill through SkillService, publishes fields of its result as task properties, then
 * delivers the answer to publisher inboxes and to subscriber alert channels. execute rebuilds the
 * bean from the task JSON, replays recorded overrides, runs the skill and picks the recipient
 * lists: the call's own lists first, otherwise the skill's lists when getSkill succeeds. It then
 * hands those lists to deliverAnswer. setOverride both changes the live bean and records the
 * value, so the override survives the rebuild on the next run.
 */
package com.evvabex.intouch.engine.tasks.intouchskill

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import com.evvabex.intouch.engine.exceptions.TaskException
import com.evvabex.intouch.engine.interfaces.ITool
import com.evvabex.intouch.engine.interfaces.Overrideable
import com.evvabex.intouch.engine.jobmanagement.OnTask
import com.evvabex.intouch.engine.messaging.AlertSender
import com.evvabex.intouch.engine.messaging.IntouchMessenger
import com.evvabex.intouch.engine.tasks.intouchskill.beans.TaskIntouchSkillBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.services.skill.SkillService
import org.json.simple.JSONObject

/**
 * Tool that executes an InTouch skill and optionally sends direct alerts to named
 * subscribers and deposits the answer in publisher inboxes. Publishes properties:
 * skillName, answer, model, inputTokens, outputTokens, toolCallCount,
 * subscribersDelivered, inboxesDelivered.
 */
class TaskToolIntouchSkill : OnTask(), Overrideable, ITool {

    private var taskBean = TaskIntouchSkillBean()
    private val skillService = SkillService()
    /**
     * Keyed by lowercased property name, so a later override of the same property replaces the
     * earlier value; only overrides that applyOverride accepted are stored here.
     */
    private val overrides = mutableMapOf<String, String>()

    companion object {
        const val TASKNAME = "intouch-skill"
        const val TASKDISPLAY = "InTouch Skill"
    }

    init {
        this.typeName = TASKNAME
        this.displayName = TASKDISPLAY
        this.isCredentialBased = false
    }

    /**
     * The task is not credential based, so the credential checks report an empty string and the
     * credential setters do nothing.
     */
    override fun testCredential(jsonCredential: String): String = ""

    override fun testCredential(secureCredentialBean: SecureCredentialBean): String = ""

    override fun setCredentialProperties(jsonCredential: String) {}

    override fun setCredentialProperties(secureCredentialBean: SecureCredentialBean) {}

    @Throws(TaskException::class)
    override fun execute() {
        // With state 1 the run is skipped before the bean is rebuilt, so nothing is published and
        // no start is recorded.
        if (this.state == 1) return

        // The bean is rebuilt from the task's JSON on every run, and the recorded property
        // overrides are then applied to it again.
        taskBean = permissiveMapper.readValue(json, TaskIntouchSkillBean::class.java)
        overrides.forEach { (p, v) -> applyOverride(p, v) }

        val skillName = taskBean.skillName.trim()
        // A blank name throws before setStarted, so no start is recorded for a run with no skill
        // name.
        if (skillName.isBlank()) throw TaskException("Skill name is required")

        setStarted()
        postActivityInfoMessage("Running InTouch skill '$skillName'...")

        val (rc, result) = skillService.runSkill(skillName, taskBean.input)

        // A non-null result's "error" entry becomes the message; with rc=2 and a null result the
        // message is "Skill execution failed (rc=2)".
        if (rc != 0 || result == null) {
            throw TaskException(result?.get("error")?.toString() ?: "Skill execution failed (rc=$rc)")
        }

        // Missing result entries default to "" for text and "0" for counts, so each of these
        // properties is published once the skill call succeeds.
        val answer = result["answer"]?.toString() ?: ""
        publishProperty("skillName", skillName)
        publishProperty("answer", answer)
        publishProperty("model", result["model"]?.toString() ?: "")
        publishProperty("inputTokens", result["inputTokens"]?.toString() ?: "0")
        publishProperty("outputTokens", result["outputTokens"]?.toString() ?: "0")
        publishProperty("toolCallCount", result["toolCallCount"]?.toString() ?: "0")

        // Per-call subscriber/publisher overrides take precedence over the skill's own lists.
        val (skillRc, skill) = skillService.getSkill(skillName)
        // If the call gives no subscribers and getSkill returns rc 0 with the list ["ops"], alerts
        // go to "ops". A failed getSkill does not throw; it just yields an empty list.
        val subscriberNames = when {
            taskBean.subscriberNames.isNotEmpty() -> taskBean.subscriberNames
            skillRc == 0 -> skill?.subscriberNames ?: emptyList()
            else -> emptyList()
        }
        val publisherNames = when {
            taskBean.publisherNames.isNotEmpty() -> taskBean.publisherNames
            skillRc == 0 -> skill?.publisherNames ?: emptyList()
            else -> emptyList()
        }

        // Deliver. Strict semantics: any name that doesn't resolve throws; any deliverMessage
        // that returns a non-positive id throws.
        val (subDelivered, inboxDelivered) = deliverAnswer(skillName, answer, subscriberNames, publisherNames)
        publishProperty("subscribersDelivered", subDelivered.toString())
        publishProperty("inboxesDelivered", inboxDelivered.toString())
        // Reached only if delivery did not throw; the result properties above are already
        // published even when delivery fails.
        setCompleted()
    }

    /**
     * Returns (subscribers alerted, inboxes filled). Every subscriber name is resolved before any
     * inbox is written, so a missing subscriber throws with no deliveries made. Inboxes are filled
     * one at a time, so a failure midway leaves the earlier inboxes delivered.
     */
    private fun deliverAnswer(
        skillName: String,
        answer: String,
        subscriberNames: List<String>,
        publisherNames: List<String>,
    ): Pair<Int, Int> {
        // Resolve subscriber names to IDs; any miss throws.
        val subIds = mutableListOf<Int>()
        for (n in subscriberNames) {
            val (rc, sub) = DMSubscriberManager.getByName(n)
            if (rc != 0 || sub == null)
                throw TaskException("InTouch skill '$skillName': subscriber '$n' not found (subscriberNames=$subscriberNames)")
            subIds.add(sub.id)
        }

        // Deposit in publisher inboxes via IntouchMessenger; a non-positive return id throws.
        var inboxDelivered = 0
        for (n in publisherNames) {
            val (rc, pub) = DMPublisherManager.getByName(n)
            if (rc != 0 || pub == null)
                throw TaskException("InTouch skill '$skillName': publisher '$n' not found (publisherNames=$publisherNames)")
            val newId = IntouchMessenger.deliverMessage(
                pub.id, pub.name, "InTouch skill: $skillName", answer,
                "markdown", senderName = "InTouch Skill",
            )
            if (newId <= 0L)
                throw TaskException("InTouch skill '$skillName': IntouchMessenger.deliverMessage returned $newId for publisher '${pub.name}' (id=${pub.id})")
            postActivityInfoMessage("InTouch skill '$skillName': delivered to inbox of '${pub.name}' (publisher id=${pub.id}, message id=$newId)")
            inboxDelivered++
        }

        // Push to subscribers via channel-based alerting; any failed channel throws.
        if (subIds.isEmpty()) return Pair(0, inboxDelivered)
        val alert = AlertBean().apply {
            name = "InTouch skill: $skillName"
            subject = "InTouch skill: $skillName"
            body = answer
            bodyType = "text"
        }
        val sendResult = AlertSender.sendAlertToSubscribers(alert, subIds, "InTouch skill: $skillName")
        // Both checks throw on any failed channel; this first one only picks a distinct message
        // when nothing was sent, e.g. sent=0 and failed=2 gives "all 2 subscriber channel(s)
        // failed".
        if (sendResult.failed > 0 && sendResult.sent == 0)
            throw TaskException("InTouch skill '$skillName': all ${sendResult.failed} subscriber channel(s) failed")
        if (sendResult.failed > 0)
            throw TaskException("InTouch skill '$skillName': ${sendResult.failed} channel(s) failed (sent=${sendResult.sent}, channels=${sendResult.channels.joinToString(",")})")
        postActivityInfoMessage("InTouch skill '$skillName': sent to ${subIds.size} subscriber(s) via ${sendResult.channels.joinToString(", ")}")
        // The count is the number of subscriber ids, not the number of channels used.
        return Pair(subIds.size, inboxDelivered)
    }

    /**
     * The value is recorded only when applyOverride recognizes the property; unknown names return
     * false and are not stored.
     */
    override fun setOverride(property: String, value: String): Boolean =
        applyOverride(property, value).also { if (it) overrides[property.lowercase()] = value }

    /**
     * A list override replaces the list with one trimmed name, and commas are not split. A blank
     * value empties the list, so execute falls back to the skill's own list.
     */
    private fun applyOverride(property: String, value: String): Boolean = when (property.lowercase()) {
        "skillname" -> { taskBean.skillName = value; true }
        "input" -> { taskBean.input = value; true }
        "subscribernames" -> { taskBean.subscriberNames = if (value.isBlank()) emptyList() else listOf(value.trim()); true }
        "publishernames" -> { taskBean.publisherNames = if (value.isBlank()) emptyList() else listOf(value.trim()); true }
        else -> false
    }

    /**
     * Overrides given as a JSON object are not applied and report false.
     */
    override fun setOverrides(jo: JSONObject): Boolean = false
}
