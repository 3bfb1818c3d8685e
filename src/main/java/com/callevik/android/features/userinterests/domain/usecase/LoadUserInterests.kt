package com.callevik.android.features.userinterests.domain.usecase

import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.features.userinterests.domain.repository.CategoryRepository
import com.callevik.android.language.core.Either

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Use case that forwards a category load to CategoryRepository and returns the repository's flow
 * as is, so callers receive its failures and categories directly.
 */
public class LoadUserInterests @Inject constructor(
    private val categoryRepository: CategoryRepository
) {
    public suspend operator fun invoke(
        includeTags: Boolean
    ): Flow<Either<Failure, List<Category>>> {
        // No mapping or error handling happens here.
        return categoryRepository.getCategoriesWithSubcategories(includeTags = includeTags)
    }
}
