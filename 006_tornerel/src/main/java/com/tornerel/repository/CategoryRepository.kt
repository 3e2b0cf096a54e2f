/*
 * Reads and writes CATEGORIES rows through plain JDBC, taking a fresh connection from
 * DatabaseFactory in each method and closing it with use. Rows become Category objects through
 * mapRow, and write methods return the affected-row count from executeUpdate. Deleting a category
 * first reassigns its CREDENTIALS rows to category 1, so those two statements run in that order on
 * one connection.
 */
package com.tornerel.repository

import com.tornerel.models.Category
import jakarta.inject.Singleton
import java.sql.ResultSet

@Singleton
class CategoryRepository(private val db: DatabaseFactory) {

    fun allCategories(): List<Category> {
        val results = mutableListOf<Category>()
        db.connection().use { conn ->
            conn.createStatement().use { stmt ->
                val rs = stmt.executeQuery("SELECT id, name, icon, sortOrder FROM CATEGORIES ORDER BY sortOrder, name")
                while (rs.next()) {
                    results.add(rs.mapRow())
                }
                rs.close()
            }
        }
        return results
    }

    fun category(id: Int): Category? {
        db.connection().use { conn ->
            conn.prepareStatement("SELECT id, name, icon, sortOrder FROM CATEGORIES WHERE id = ?").use { ps ->
                ps.setInt(1, id)
                val rs = ps.executeQuery()
                // Yields null when no row has this id.
                val result = if (rs.next()) rs.mapRow() else null
                rs.close()
                return result
            }
        }
    }

    fun addCategory(cat: Category): Int {
        db.connection().use { conn ->
            conn.prepareStatement("INSERT INTO CATEGORIES (name, icon, sortOrder) VALUES (?, ?, ?)").use { ps ->
                ps.setString(1, cat.name)
                ps.setString(2, cat.icon)
                ps.setInt(3, cat.sortOrder)
                // Returns the inserted row count, 1 for one row, not the new row's id.
                return ps.executeUpdate()
            }
        }
    }

    fun updateCategory(cat: Category): Int {
        db.connection().use { conn ->
            conn.prepareStatement("UPDATE CATEGORIES SET name=?, icon=?, sortOrder=? WHERE id=?").use { ps ->
                ps.setString(1, cat.name)
                ps.setString(2, cat.icon)
                ps.setInt(3, cat.sortOrder)
                ps.setInt(4, cat.id)
                // Returns 0 when no category has cat.id, so callers can detect a missing row.
                return ps.executeUpdate()
            }
        }
    }

    fun deleteCategory(id: Int): Int {
        db.connection().use { conn ->
            // Move the category's credentials to category 1 before deleting it
            conn.prepareStatement("UPDATE CREDENTIALS SET categoryId = 1 WHERE categoryId = ?").use { ps ->
                ps.setInt(1, id)
                ps.executeUpdate()
            }
            conn.prepareStatement("DELETE FROM CATEGORIES WHERE id = ?").use { ps ->
                ps.setInt(1, id)
                // The count covers only deleted categories, not the credentials moved above.
                return ps.executeUpdate()
            }
        }
    }

    private fun ResultSet.mapRow() = Category().apply {
        id = getInt("id")
        // SQL NULL text becomes an empty string, while getInt already maps NULL numbers to 0.
        name = getString("name") ?: ""
        icon = getString("icon") ?: ""
        sortOrder = getInt("sortOrder")
    }
}
