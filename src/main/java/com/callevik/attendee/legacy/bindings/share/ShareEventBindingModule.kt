package com.callevik.attendee.legacy.bindings.share

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Declares no members, so it contributes no bindings.
 */
@Module
@InstallIn(ActivityComponent::class)
class ShareEventBindingModule
