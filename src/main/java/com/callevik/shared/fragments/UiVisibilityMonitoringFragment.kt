package com.callevik.shared.fragments

import androidx.databinding.ViewDataBinding

/**
 * A [CommonFragment] that keeps track of whether its UI is shown to the user: from resume to
 * pause, and not while hidden.
 */
abstract class UiVisibilityMonitoringFragment<B : ViewDataBinding> : CommonFragment<B>() {

    /**
     * True while the fragment is resumed and not hidden.
     */
    var isUiVisible: Boolean = false
        private set

    /**
     * Called each time the UI becomes visible or stops being visible.
     */
    protected open fun onUiVisibilityChanged(visible: Boolean) {}

    private fun updateUiVisibility() {
        val visible = isResumed && !isHidden
        if (visible != isUiVisible) {
            isUiVisible = visible
            onUiVisibilityChanged(visible)
        }
    }

    override fun onResume() {
        super.onResume()
        updateUiVisibility()
    }

    override fun onPause() {
        super.onPause()
        updateUiVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateUiVisibility()
    }
}
