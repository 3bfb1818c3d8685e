package com.callevik.android.features.eventdetails.presentation

// Default per-item value: every item maps to null.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Used as a content-type mapper, it gives every item the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
