/*
 * Keeps the NavController taken from a NavHostFragment and serves both navigation interfaces with
 * it: routes are navigated by destination id, and up navigation is built from the current graph.
 */
package com.callevik.attendee.foundation.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

class NavigationHostHandler : NavigationHost, AppBarNavigation {
    /**
     * Set only by initNavController, so the other methods throw if they are called first.
     */
    private lateinit var navController: NavController

    override fun initNavController(
        navHostFragment: NavHostFragment,
        listener: NavController.OnDestinationChangedListener?,
    ) {
        val navController = navHostFragment.navController
        this.navController = navController
        listener?.let { navController.addOnDestinationChangedListener(listener) }
    }

    override fun navigateTo(route: Int) {
        navController.navigate(route)
    }

    override fun onNavControllerSupportNavigateUp(): Boolean {
        // No drawer layout is passed and the fallback returns false, so the result is false when
        // up navigation fails.
        val appBarConfiguration = AppBarConfiguration(navController.graph, null) { false }
        return navController.navigateUp(appBarConfiguration)
    }
}
