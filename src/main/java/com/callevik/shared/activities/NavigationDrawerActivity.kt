package com.callevik.shared.activities

/**
 * This interface serves to decouple views that need to open/close drawers from the drawers themselves
 *
 */
interface NavigationDrawerActivity {
    /**
     * Implemented by the activity that owns the drawers.
     */
    fun openDrawers()
    fun closeDrawers()
}
