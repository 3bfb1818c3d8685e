/*
 * Provides the search feature's GetCategories by reading user-interest categories and converting
 * them into search filter categories. The provider returns an anonymous implementation that calls
 * LoadUserInterests with false on each invocation. It then takes only the first emission of the
 * resulting flow through toSearchModel. Both a failure and a flow that ends without emitting
 * become a SearchFailure.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter.EventCategory
import com.callevik.android.features.search.domain.usecase.GetCategories
import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.features.userinterests.domain.usecase.LoadUserInterests
import com.callevik.android.language.core.Either
import com.callevik.android.features.userinterests.domain.model.Failure as UserInterestsFailure

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@Module
@InstallIn(SingletonComponent::class)
internal class SearchObserveCategoriesBindings {
    @Provides
    fun provideSearchObserveCategories(loadUserInterests: LoadUserInterests): GetCategories {
        return object : GetCategories {
            override suspend fun invoke():
                Either<Failure.SearchFailure, List<EventCategory>> {
                return loadUserInterests.invoke(false).toSearchModel()
            }
        }
    }
}

suspend fun Flow<Either<UserInterestsFailure, List<Category>>>.toSearchModel():
    Either<Failure.SearchFailure, List<EventCategory>> {
    // firstOrNull returns null if the flow completes without emitting. That case reaches the elvis
    // fallback at the end instead of throwing.
    return firstOrNull()?.let { either ->
        when (either) {
            is Either.Left -> {
                // Only the user-interests failure's message is carried over; its specific type is
                // dropped.
                Either.Left(Failure.SearchFailure(message = either.value.message))
            }

            is Either.Right -> {
                Either.Right(
                    either.value.map {
                        // Each category becomes an unselected filter, with the id kept, shortName
                        // as label and shortNameLocalized as displayName. For example, three
                        // categories give three EventCategory entries, all with isSelected false.
                        EventCategory(
                            id = it.id,
                            label = it.shortName,
                            displayName = it.shortNameLocalized,
                            isSelected = false
                        )
                    }
                )
            }
        }
    } ?: Either.Left(Failure.SearchFailure("No Valid Categories!"))
}
