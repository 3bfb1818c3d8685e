package com.callevik.android.ui.fragments

/**
 * A screen that tells the main activity whether to show the bottom navigation bar while it is on
 * top, and the name it is known by there.
 */
interface SharedShowNavigation {
    val showNavigationBar: Boolean

    val nameText: String
        get() = ""
}
