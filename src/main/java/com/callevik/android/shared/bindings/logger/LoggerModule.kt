/*
 * Provides one app-wide Logger that forwards each level to the matching android.util.Log method,
 * with the feature string as the log tag.
 */
package com.callevik.android.shared.bindings.logger

import android.util.Log
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LoggerModule {

    /**
     * Writes to the platform log, using the feature as the tag.
     */
    @Provides
    @Singleton
    fun provideLogger(): Logger = object : Logger {
        // Log accepts a null throwable and then prints the message without a stack trace.
        override fun d(feature: String, message: String, throwable: Throwable?) {
            Log.d(feature, message, throwable)
        }

        override fun i(feature: String, message: String, throwable: Throwable?) {
            Log.i(feature, message, throwable)
        }

        override fun w(feature: String, message: String, throwable: Throwable?) {
            Log.w(feature, message, throwable)
        }

        // Errors go out at Log's error priority, so logcat can filter one feature's output by tag
        // and by level.
        override fun e(feature: String, message: String, throwable: Throwable?) {
            Log.e(feature, message, throwable)
        }
    }
}
