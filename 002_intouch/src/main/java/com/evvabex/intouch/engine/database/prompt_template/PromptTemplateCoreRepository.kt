/*
 * Stores prompt templates in bis_prompt_template. Every read runs the single SELECT in the private
 * query with a WHERE or ORDER BY clause appended, and maps rows to beans with empty strings for
 * missing text. Single lookups go through Dal.single. Insert and update share bind for the five
 * text columns, and differ only in what goes into the sixth parameter.
 */
package com.evvabex.intouch.engine.database.prompt_template

import com.evvabex.intouch.common.beans.PromptTemplateBean
import com.evvabex.intouch.engine.database.Dal
import java.sql.PreparedStatement
import org.slf4j.LoggerFactory

/** Prompt templates (bis_prompt_template). Codes: 0 success, -5 not found, -7 repository error. */
class PromptTemplateCoreRepository {

    private val log = LoggerFactory.getLogger(PromptTemplateCoreRepository::class.java)

    /**
     * The code is passed on, but a missing list becomes empty, so callers must check the code to
     * tell an error from having no templates.
     */
    fun fetchAll(): Pair<Int, List<PromptTemplateBean>> = query("ORDER BY name") {}.let { it.first to (it.second ?: emptyList()) }

    fun fetchById(id: Int): Pair<Int, PromptTemplateBean?> = Dal.single(query("WHERE idx = ?") { it.setInt(1, id) })

    fun fetchByName(name: String): Pair<Int, PromptTemplateBean?> = Dal.single(query("WHERE name = ?") { it.setString(1, name) })

    /**
     * True only for code 0, so a repository error reads as if the name were free.
     */
    fun existsByName(name: String): Boolean = fetchByName(name).first == 0

    /** 0 with the new template's id. */
    fun insert(bean: PromptTemplateBean): Pair<Int, Int> {
        // The insert sets no version; update raises it in SQL.
        return Dal.insert("prompt template", "INSERT INTO bis_prompt_template (name, description, category, variables, content, ownerid) VALUES (?, ?, ?, ?, ?, ?)") {
            bind(it, bean)
            it.setInt(6, bean.ownerId)
        }
    }

    /** Each update raises the template's version by one. */
    fun update(bean: PromptTemplateBean): Int = Dal.update("prompt template",
        "UPDATE bis_prompt_template SET name = ?, description = ?, category = ?, variables = ?, content = ?, version = version + 1 WHERE idx = ?") {
        // Parameter 6 is the template id, after the five shared text values.
        bind(it, bean); it.setInt(6, bean.id)
    }

    fun deleteById(id: Int): Int = Dal.update("prompt template", "DELETE FROM bis_prompt_template WHERE idx = ?") { it.setInt(1, id) }

    /**
     * Fills parameters 1 to 5 in the column order that both the insert and the update statement
     * use.
     */
    private fun bind(ps: PreparedStatement, bean: PromptTemplateBean) {
        ps.setString(1, bean.name); ps.setString(2, bean.description); ps.setString(3, bean.category)
        ps.setString(4, bean.variables); ps.setString(5, bean.content)
    }

    private fun query(where: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<PromptTemplateBean>?> =
        Dal.query("prompt templates", "SELECT idx, name, description, category, variables, content, version, ownerid FROM bis_prompt_template $where", bind) { rs ->
            PromptTemplateBean().apply {
                id = rs.getInt("idx")
                name = rs.getString("name")
                description = rs.getString("description") ?: ""
                category = rs.getString("category") ?: ""
                variables = rs.getString("variables") ?: ""
                content = rs.getString("content") ?: ""
                version = rs.getInt("version")
                ownerId = rs.getInt("ownerid")
            }
        }
}
