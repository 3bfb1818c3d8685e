package com.callevik.attendee.react.bridge.ui

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * This class serves as a base to all our ComposeViewManager objects. It brings safer setting of
 * properties and use of fixed sizes when the view is detached from the window.
 */
abstract class ComposeViewManager<T: ReactComposeView> : SimpleViewManager<T>(),
ComposeSizing<T> {
    /**
     * All three detached-size props are forwarded to this one DefaultSizing, so subclasses share
     * its parsing rules.
     */
    private val delegate = DefaultSizing<T>()

    /**
     * The annotation is repeated on each override so React Native still finds the setter on the
     * concrete manager class.
     */
    @ReactProp(name = "detachedWidth")
    override fun setDetachedWidth(view: T, detachedWidth: String) {
        delegate.setDetachedWidth(view, detachedWidth)
    }

    @ReactProp(name = "detachedHeight")
    override fun setDetachedHeight(view: T, detachedHeight: String) {
        delegate.setDetachedHeight(view, detachedHeight)
    }

    @ReactProp(name = "detachedSize")
    override fun setDetachedSize(view: T, detachedSize: ReadableMap) {
        delegate.setDetachedSize(view, detachedSize)
    }
}
