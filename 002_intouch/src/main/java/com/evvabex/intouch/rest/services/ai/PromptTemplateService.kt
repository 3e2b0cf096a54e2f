/*
 * Gates prompt template storage behind a server edition check and turns simple input problems into
 * negative status codes before handing work to the shared repository. Every public call except
 * resolve first asks checkEdition, and a non-null code returns at once with an empty or zero
 * payload. Results pair a status with data, and resolve treats 0 as success.
 */
package com.evvabex.intouch.rest.services.ai

import com.evvabex.intouch.common.beans.PromptTemplateBean
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.prompt_template.PromptTemplateCoreRepository
import org.slf4j.LoggerFactory

object PromptTemplateService {

    private val log = LoggerFactory.getLogger(PromptTemplateService::class.java)
    private val repo = PromptTemplateCoreRepository()

    // Returns null when the feature is available, otherwise the status code to report.
    private fun checkEdition(): Int? {
        // Personal and Team editions get -22, and every other edition passes.
        if (!ServerLicense.isPersonal() && !ServerLicense.isTeam()) {
            return null
        }
        log.debug("PromptTemplateService: FEATURE_DISABLED (requires Department+ edition)")
        return -22
    }

    fun list(): Pair<Int, List<PromptTemplateBean>> {
        checkEdition()?.let { return Pair(it, emptyList()) }
        return repo.fetchAll()
    }

    fun get(id: Int): Pair<Int, PromptTemplateBean?> {
        checkEdition()?.let { return Pair(it, null) }
        return repo.fetchById(id)
    }

    fun getByName(name: String): Pair<Int, PromptTemplateBean?> {
        checkEdition()?.let { return Pair(it, null) }
        return repo.fetchByName(name)
    }

    fun create(bean: PromptTemplateBean): Pair<Int, Int> {
        checkEdition()?.let { return Pair(it, 0) }
        // A blank name gives -7 and an existing name gives -20, both before any insert.
        if (bean.name.isBlank()) return Pair(-7, 0)
        if (repo.existsByName(bean.name)) return Pair(-20, 0)
        return repo.insert(bean)
    }

    fun update(bean: PromptTemplateBean): Int {
        checkEdition()?.let { return it }
        // Ids of zero or below get -7 without reaching the repository.
        if (bean.id <= 0) return -7
        return repo.update(bean)
    }

    fun delete(id: Int): Int {
        checkEdition()?.let { return it }
        return repo.deleteById(id)
    }

    fun resolve(name: String, variables: Map<String, String>): Pair<Int, String> {
        val (status, bean) = repo.fetchByName(name)
        if (status != 0 || bean == null) return Pair(status, "")
        var content = bean.content
        // Substitute each ${key} placeholder with its value.
        for ((key, value) in variables) {
            // Keys apply in map order and unmatched placeholders stay, so {"n" to "5"} turns "max
            // ${n}" into "max 5".
            content = content.replace("\${$key}", value)
        }
        return Pair(0, content)
    }
}
