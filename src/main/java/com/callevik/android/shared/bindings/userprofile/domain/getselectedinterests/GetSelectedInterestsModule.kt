/*
 * Hilt module in the singleton component that supplies the GetSelectedInterests use case as a
 * GetSelectedInterestsBinding built on whatever CategoryRepository the graph provides.
 */
package com.callevik.android.shared.bindings.userprofile.domain.getselectedinterests

import com.callevik.android.features.userinterests.domain.repository.CategoryRepository
import com.callevik.android.features.userprofile.domain.usecase.GetSelectedInterests
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GetSelectedInterestsModule {

    /**
     * Unscoped, so each injection point gets a new binding that holds only the repository
     * reference.
     */
    @Provides
    fun provideInterestsRepository(
        categoryRepository: CategoryRepository
    ): GetSelectedInterests = GetSelectedInterestsBinding(
        categoryRepository = categoryRepository
    )
}
