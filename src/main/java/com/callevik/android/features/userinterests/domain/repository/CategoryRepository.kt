/*
 * Contract for fetching categories with their subcategories as a flow of either a Failure or the
 * list.
 */
package com.callevik.android.features.userinterests.domain.repository

import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.language.core.Either

import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    /**
     * LoadUserInterests passes its includeTags flag here unchanged.
     */
    suspend fun getCategoriesWithSubcategories(
        includeTags: Boolean
    ): Flow<Either<Failure, List<Category>>>
}
