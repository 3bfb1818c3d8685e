/*
 * Reads the OneSignal app id from a string resource and publishes it under a qualifier name.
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
public class OneSignalBindings {

    @Provides
    @Named("one_signal_app_id")
    public fun provideOneSignalAppId(@ApplicationContext appContext: Context): String {
        return appContext.getString(R.string.one_signal_app_id)
    }
}
