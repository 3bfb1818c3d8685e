/*
 * Gathers every page of categories, or every page of subcategories, into one list by calling
 * CategoryApi repeatedly on the injected dispatcher. Each request passes on the continuation token
 * from the previous response, and paging stops once a response carries no token. The paging loop
 * runs inside one awaitResponse block, so each method returns the finished list or a
 * NetworkFailure as an Either.
 */
package com.callevik.android.features.userinterests.data.datasource.api.category

import com.callevik.android.features.userinterests.data.datasource.dto.api.category.CategoryDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.category.SubcategoryDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * CategoryNetworkDatasource retrieves the category/subcategory data.
 */
class CategoryNetworkDatasource(
    private val categoryApi: CategoryApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Retrieves all categories from the network service, following the pagination continuation.
     */
    suspend fun getCategories(): Either<NetworkFailure, List<CategoryDto>> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse<List<CategoryDto>> {
                // The token is null on the first pass, so the first request asks for the opening
                // page.
                var continuation: String? = null
                val categoriesList = mutableListOf<CategoryDto>()
                while (true) {
                    categoryApi.categories(continuation = continuation).also {
                        categoriesList.addAll(it.categories)
                        continuation = it.pagination.continuation
                    }.let {
                        // A null token in the page just added ends the loop. For example, a first
                        // page with a token and a second page without one yield both pages' items
                        // after two requests.
                        if (it.pagination.continuation == null) return@awaitResponse categoriesList
                    }
                }
                // The loop exits only through the labeled return, so this trailing value just
                // gives the lambda a final expression of the list type.
                @Suppress("UNREACHABLE_CODE")
                categoriesList
            }
        }

    /**
     * Retrieves all subcategories from the network service, following the pagination continuation.
     */
    suspend fun getSubcategories(): Either<NetworkFailure, List<SubcategoryDto>> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse<List<SubcategoryDto>> {
                var continuation: String? = null
                val subcategoriesList = mutableListOf<SubcategoryDto>()
                while (true) {
                    categoryApi.subcategories(continuation = continuation).also {
                        subcategoriesList.addAll(it.subcategories)
                        continuation = it.pagination.continuation
                    }.let {
                        // This uses the same stop rule as categories, with pages requested 250 at
                        // a time by the API default.
                        if (it.pagination.continuation == null) return@awaitResponse subcategoriesList
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                subcategoriesList
            }
        }
}
