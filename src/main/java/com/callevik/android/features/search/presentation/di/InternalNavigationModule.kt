/*
 * Provides InternalNavigation to activity components as an anonymous object. Each of its three
 * methods builds one search fragment's ScreenBuilder and calls open with the captured activity
 * context. Callers trigger screen changes without referring to the fragment classes.
 */
package com.callevik.android.features.search.presentation.di

import android.content.Context
import com.callevik.android.features.search.presentation.fragment.DateDetailFragment
import com.callevik.android.features.search.presentation.fragment.DateSelectionFragment
import com.callevik.android.features.search.presentation.fragment.FilterDetailFragment
import com.callevik.android.features.search.presentation.navigation.InternalNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

/**
 * Dependency Injection module for [InternalNavigation]
 */
@Suppress("TooManyFunctions")
@Module
@InstallIn(ActivityComponent::class)
class InternalNavigationModule {
    /**
     * This has no scope annotation, so each injection gets a new object, and each one holds the
     * hosting activity's context.
     */
    @Provides
    fun provideInternalNavigation(
        @ActivityContext context: Context
    ): InternalNavigation =
        object : InternalNavigation {
            // The date selection, filter detail and date detail methods differ only in which
            // fragment's screenBuilder they use.
            override fun navigateToDateSelectionScreen() {
                DateSelectionFragment.screenBuilder().open(context)
            }

            override fun navigateToFilterDetailScreen() {
                FilterDetailFragment.screenBuilder().open(context)
            }

            override fun navigateToDateDetailScreen() {
                DateDetailFragment.screenBuilder().open(context)
            }
        }
}
