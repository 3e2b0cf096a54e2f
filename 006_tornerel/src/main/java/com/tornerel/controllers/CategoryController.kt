/*
 * Exposes list, get, create, update and delete for credential categories, copying each incoming
 * DTICategory into a Category before handing it to CategoryRepository.
 */
package com.tornerel.controllers

import com.tornerel.models.Category
import com.tornerel.models.DTICategory
import com.tornerel.repository.CategoryRepository
import io.micronaut.http.HttpResponse
import io.micronaut.http.annotation.Body
import io.micronaut.http.annotation.Controller
import io.micronaut.http.annotation.Delete
import io.micronaut.http.annotation.Get
import io.micronaut.http.annotation.Post
import io.micronaut.http.annotation.Put

@Controller("/api/category")
class CategoryController(private val categoryRepo: CategoryRepository) {

    @Get("/list")
    fun listCategories(): HttpResponse<List<Category>> {
        return HttpResponse.ok(categoryRepo.allCategories())
    }

    @Get("/{id}")
    fun getCategory(id: Int): HttpResponse<*> {
        // An unknown id answers 404 with a plain message.
        val category = categoryRepo.category(id) ?: return HttpResponse.notFound<String>("No category with id $id")
        return HttpResponse.ok(category)
    }

    @Post("/")
    fun createCategory(@Body dti: DTICategory): HttpResponse<String> {
        // The response carries only a message, not the stored category or its id.
        categoryRepo.addCategory(toCategory(dti))
        return HttpResponse.ok("Category created")
    }

    @Put("/")
    fun updateCategory(@Body dti: DTICategory): HttpResponse<String> {
        // The repository returns a changed-row count; 0 means no category had that id, answered
        // with 404.
        return if (categoryRepo.updateCategory(toCategory(dti)) > 0) {
            HttpResponse.ok("Category updated")
        } else {
            HttpResponse.notFound("No category with id ${dti.id}")
        }
    }

    /**
     * Its credentials move to category 1.
     */
    @Delete("/{id}")
    fun deleteCategory(id: Int): HttpResponse<String> {
        // As with update, 0 rows deleted means the id was unknown.
        return if (categoryRepo.deleteCategory(id) > 0) {
            HttpResponse.ok("Category deleted")
        } else {
            HttpResponse.notFound("No category with id $id")
        }
    }

    /**
     * Copies only id, name, icon and sort order.
     */
    private fun toCategory(dti: DTICategory) = Category().apply {
        id = dti.id
        name = dti.name
        icon = dti.icon
        sortOrder = dti.sortOrder
    }
}
