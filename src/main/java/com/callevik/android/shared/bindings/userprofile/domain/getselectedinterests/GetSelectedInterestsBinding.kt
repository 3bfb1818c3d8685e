/*
 * Answers the selected-interests use case from the category repository. It takes the first
 * emission of the categories flow, gathers the subcategories of every category, keeps the selected
 * ones and maps each to a UserInterest carrying its id and name. A repository failure becomes
 * UNKNOWN, and a flow that completes without emitting becomes NETWORK_CONNECTION.
 */
package com.callevik.android.shared.bindings.userprofile.domain.getselectedinterests

import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.features.userinterests.domain.model.category.Subcategory
import com.callevik.android.features.userinterests.domain.repository.CategoryRepository
import com.callevik.android.features.userprofile.domain.model.UserInterest
import com.callevik.android.features.userprofile.domain.model.UserInterestsError
import com.callevik.android.features.userprofile.domain.usecase.GetSelectedInterests
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class GetSelectedInterestsBinding(
    private val categoryRepository: CategoryRepository
) : GetSelectedInterests {

    override suspend fun invoke(): Either<UserInterestsError, List<UserInterest>> {
        // includeTags = true merges the saved tag selection in, which marks the selected
        // subcategories.
        val categoriesFlow: Flow<Either<Failure, List<Category>>> =
            categoryRepository.getCategoriesWithSubcategories(includeTags = true)
        // firstOrNull suspends until one value arrives and then stops collecting, so later
        // emissions are ignored; null means the flow emitted nothing. For example, A with x
        // selected and y not, then B with z selected, gives [x, z], keeping category order.
        return categoriesFlow.firstOrNull()?.fold(
            ifLeft = {
                Either.Left(UserInterestsError.UNKNOWN)
            },
            ifRight = { categories ->
                val subcategories = categories.flatMap { category -> category.subcategories }
                val selectedSubcategories = subcategories.filter { subcategory ->
                    subcategory.isSelected
                }
                val userInterests = selectedSubcategories.map { subcategory: Subcategory ->
                    UserInterest(
                        id = subcategory.id,
                        displayName = subcategory.name
                    )
                }
                Either.Right(userInterests)
            }
        )
            ?: return Either.Left(UserInterestsError.NETWORK_CONNECTION)
    }
}
