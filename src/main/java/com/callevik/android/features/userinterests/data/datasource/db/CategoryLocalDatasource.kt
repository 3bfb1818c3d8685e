/*
 * Runs every CategoryDao call on the injected dispatcher, so blocking Room reads and writes stay
 * off the caller's thread. The read methods take a java.util.Locale and turn it into a BCP 47
 * language tag before querying. Rows are found only if their locale column holds that exact tag
 * string.
 */
package com.callevik.android.features.userinterests.data.datasource.db

import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryRefreshDBDto
import com.callevik.android.features.userinterests.data.datasource.dto.db.SubcategoryDBDto

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CategoryLocalDatasource(private val categoryDao: CategoryDao, private val ioDispatcher: CoroutineDispatcher) {

    suspend fun storeCategoriesAndSubcategories(
        categories: List<CategoryDBDto>,
        subcategories: List<SubcategoryDBDto>,
    ) {
        return withContext(ioDispatcher) {
            categoryDao.insertCategoriesAndSubcategories(categories, subcategories)
        }
    }

    /**
     * With no argument, the current default locale is used. For example, Locale.US becomes
     * "en-US", which must equal the stored locale column exactly.
     */
    suspend fun getCategories(locale: Locale = Locale.getDefault()): List<CategoryDBDto> {
        return withContext(ioDispatcher) {
            categoryDao.getCategories(locale = locale.toLanguageTag())
        }
    }

    suspend fun getSubcategories(locale: Locale = Locale.getDefault()): List<SubcategoryDBDto> {
        return withContext(ioDispatcher) {
            categoryDao.getSubcategories(locale = locale.toLanguageTag())
        }
    }

    suspend fun storeCategoryRefresh(categoryRefresh: CategoryRefreshDBDto) {
        return withContext(ioDispatcher) {
            categoryDao.insertCategoryRefresh(categoryRefresh)
        }
    }

    /**
     * Null means nothing has been stored for this locale's tag.
     */
    suspend fun getCategoryRefresh(locale: Locale = Locale.getDefault()): CategoryRefreshDBDto? {
        return withContext(ioDispatcher) {
            categoryDao.getCategoryRefresh(locale = locale.toLanguageTag())
        }
    }

}
