package com.callevik.shared.login.utils

import androidx.appcompat.widget.Toolbar
import com.callevik.shared.login.InnerSplitLoginFragment.SplitLoginFragment

/**
 * Interface for navigating between the fragments in login flow.
 */
interface PagesContainer {

    /**
     * Page the container currently shows, as one of the Page constants the adapter serves.
     */
    val currentPage: SplitLoginFragment.Page

    /**
     * Navigate back (usually on back pressed or up pressed).
     */
    fun navigateBack()

    /**
     * Update the toolbar title.
     */
    fun setTitle(title: String)

    /**
     * Set the login toolbar.
     */
    fun setLoginToolbar(toolbar: Toolbar)
}
