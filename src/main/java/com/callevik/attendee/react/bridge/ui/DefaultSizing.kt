/*
 * Parses the detached size props from React into DetachedMeasure values and stores them on the
 * view's detachedWidth and detachedHeight, which ReactComposeView reads when measured off-window.
 * Single width or height strings go through the String overload, while the size map is read key by
 * key through the Dynamic overload. Any unrecognised value throws IllegalArgumentException.
 */
package com.callevik.attendee.react.bridge.ui

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * Default resizing. It parses the detached size properties and applies them to the view.
 * It can be connected with a [ComposeViewManager].
 */
class DefaultSizing<T: ReactComposeView> : ComposeSizing<T> {
    @ReactProp(name = "detachedWidth")
    override fun setDetachedWidth(view: T, detachedWidth: String) {
        view.detachedWidth = toMeasure(detachedWidth)
    }

    @ReactProp(name = "detachedHeight")
    override fun setDetachedHeight(view: T, detachedHeight: String) {
        view.detachedHeight = toMeasure(detachedHeight)
    }

    @ReactProp(name = "detachedSize")
    override fun setDetachedSize(view: T, detachedSize: ReadableMap) {
        // Width is assigned before height is parsed, so a valid width with an invalid height still
        // updates the width before the throw.
        view.detachedWidth = toMeasure(detachedSize.getDynamic("width"))
        view.detachedHeight = toMeasure(detachedSize.getDynamic("height"))
    }

    private fun toMeasure(dynamic: Dynamic): ReactComposeView.DetachedMeasure = when {
        // A JS number such as 120 becomes Fixed(120f), which ReactComposeView later scales by
        // display density.
        dynamic.type.name == "Number" -> ReactComposeView.DetachedMeasure.Fixed(dynamic.asDouble().toFloat())
        dynamic.type.name == "String" && dynamic.asString() == "match_parent" ->
            ReactComposeView.DetachedMeasure.MatchParent
        else -> throw IllegalArgumentException("Invalid value for a measure")
    }

    private fun toMeasure(text: String): ReactComposeView.DetachedMeasure = when {
        text == "match_parent" -> ReactComposeView.DetachedMeasure.MatchParent
        // Only integer text passes here: "120" gives Fixed(120f), but "120.5" fails toIntOrNull
        // and reaches the throw.
        text.toIntOrNull() != null -> ReactComposeView.DetachedMeasure.Fixed(text.toFloat())
        else -> throw IllegalArgumentException("Invalid value $text for a measure")
    }
}
