/*
 * Navigation callbacks for location selection and profile interests, supplied by implementers.
 */
package com.callevik.android.features.userprofile.ui.presentation.navigation

interface ExternalNavigation {
    fun openSelectLocationScreen()

    fun openProfileUserInterests()
}
