/*
 * Supplies the Heap environment id under the "heap_environment_id" name, read from the app's
 * string resources.
 */
package com.callevik.android.shared.bindings.analytics

import android.content.Context
import com.callevik.app.shared.bindings.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class HeapBindings {

    @Provides
    @Named("heap_environment_id")
    fun provideHeapEnvironmentId(
        @ApplicationContext context: Context,
    ): String {
        // The provider is unscoped, so the string is read from resources through the application
        // context on each injection.
        return context.getString(R.string.heap_environment_id)
    }
}
