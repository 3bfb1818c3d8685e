package com.callevik.attendee.legacy.bindings.userprofile

import android.content.Context
import com.callevik.android.features.userprofile.ui.presentation.navigation.ExternalNavigation

class ExternalNavigationModule {
    /**
     * Each call builds a new binding around the given context; nothing is cached.
     */
    fun provideExternalNavigation(context: Context): ExternalNavigation {
        return ExternalNavigationBinding(context)
    }
}
