/*
 * Supplies an API key read from string resources through the application context. It is bound
 * under a name so it stays apart from other injected String values.
 */
package com.callevik.attendee.legacy.bindings.push

import android.content.Context
import com.callevik.attendee.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class BrazeBindings {
    /**
     * Provide Braze's API key
     */
    @Provides
    @Named("braze_api_key")
    fun provideBrazeApiKey(@ApplicationContext appContext: Context): String =
        appContext.getString(R.string.braze_api_key)
}
