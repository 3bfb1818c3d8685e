/*
 * Injectable, callable builder that returns the profile React fragment's screen builder when
 * invoked as builder().
 */
package com.callevik.attendee.legacy.user

import com.callevik.attendee.rebranding.profile.ui.ProfileReactFragment
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class UserProfileNavigationBuilder @Inject constructor() {

    operator fun invoke(): ScreenBuilder {
        return ProfileReactFragment.screenBuilder()
    }
}
