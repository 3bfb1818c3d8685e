package com.callevik.attendee.legacy.common

import com.callevik.android.ui.fragments.SharedShowNavigation

/**
 * A root screen of the bottom navigation: it shows the navigation bar unless it says otherwise,
 * and is known by its RootFragmentName.
 */
interface ShowNavigation : SharedShowNavigation {
    val nameFragment: RootFragmentName

    override val showNavigationBar: Boolean
        get() = true

    override val nameText: String
        get() = nameFragment.fragmentName
}
