/*
 * Binds ExternalNavigation app-wide to an anonymous object that forwards url and tryMultiWindow
 * unchanged to the Context extension openUrlInChromeCustomTab. Hilt supplies the application
 * context, and that context is the only state the object holds.
 */
package com.callevik.android.shared.bindings.navigation.di

import android.content.Context
import com.callevik.android.shared.presentation.navigation.ExternalNavigation
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ExternalNavigationModule {

    /**
     * The provider has no scope annotation, so each injection builds a new anonymous instance
     * around the same application context.
     */
    @Provides
    fun provideExternalNavigation(
        @ApplicationContext
        context: Context
    ): ExternalNavigation {
        return object : ExternalNavigation {
            override fun openUrlInChromeCustomTab(
                url: String,
                tryMultiWindow: Boolean
            ) {
                context.openUrlInChromeCustomTab(
                    url = url,
                    tryMultiWindow = tryMultiWindow
                )
            }
        }
    }
}
