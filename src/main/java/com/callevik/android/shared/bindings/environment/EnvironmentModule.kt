package com.callevik.android.shared.bindings.environment

import android.content.Context
import com.callevik.app.shared.bindings.R

@Suppress("unused")
class EnvironmentModule {

    /**
     * The server comes from a string resource, so it can differ per build variant or resource
     * qualifier.
     */
    fun provideDefaultServer(context: Context): String {
        return context.resources.getString(R.string.default_server)
    }
}
