package com.callevik.attendee.foundation.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Must be initialised through initNavController before navigateTo is called.
 */
interface NavigationHost {
    /**
     * Initializes the [NavController] from the given [navHostFragment].
     *
     * If a [listener] is found, it will be added to the [NavController]
     */
    fun initNavController(
        navHostFragment: NavHostFragment,
        listener: NavController.OnDestinationChangedListener? = null
    )

    /**
     * The route is a navigation destination or action resource id.
     */
    fun navigateTo(route: Int)
}
