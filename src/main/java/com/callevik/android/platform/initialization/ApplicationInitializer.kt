package com.callevik.android.platform.initialization

import android.app.Application

/**
 * Sets up one third-party library when the application starts.
 */
interface ApplicationInitializer {
    suspend fun initialize(application: Application)
}
