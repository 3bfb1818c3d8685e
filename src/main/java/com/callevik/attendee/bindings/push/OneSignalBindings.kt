/*
 * Exposes the OneSignal app ID under a named String binding, read from app resources.
 */
package com.callevik.attendee.bindings.push

import android.content.Context

import com.callevik.attendee.R

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named

@Module
internal class OneSignalBindings {

    @Provides
    @Named("one_signal_app_id")
    fun provideOneSignalAppId(
        @ApplicationContext appContext: Context,
    ): String {
        // The binding is unscoped, so the resource lookup repeats on every injection.
        return appContext.getString(R.string.one_signal_app_id)
    }
}
