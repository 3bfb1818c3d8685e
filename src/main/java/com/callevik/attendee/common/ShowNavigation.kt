/*
 * Supplies defaults for the shared navigation contract: the navigation bar is shown and the title
 * comes from nameFragment.
 */
package com.callevik.attendee.common

import com.callevik.android.ui.fragments.SharedShowNavigation

interface ShowNavigation: SharedShowNavigation {
    val nameFragment: RootFragmentName
    override val showNavigationBar: Boolean
        get() = true

    override val nameText: String
        get() = nameFragment.fragmentName
}
