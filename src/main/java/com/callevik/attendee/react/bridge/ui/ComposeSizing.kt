package com.callevik.attendee.react.bridge.ui

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * This interface adds a support for [ReactComposeView]'s react properties only. It's here
 * to provide a common interface to override to support easier ComposeViews mix.
 */
interface ComposeSizing<T: ReactComposeView> {
    /**
     * Fixed width for a view when it's detached.
     */
    @ReactProp(name = "detachedWidth")
    fun setDetachedWidth(view: T, detachedWidth: String)

    /**
     * Fixed height for a view when it's detached.
     */
    @ReactProp(name = "detachedHeight")
    fun setDetachedHeight(view: T, detachedHeight: String)

    /**
     * Fixed size for the view when it's detached.
     */
    @ReactProp(name = "detachedSize")
    fun setDetachedSize(view: T, detachedSize: ReadableMap)
}
