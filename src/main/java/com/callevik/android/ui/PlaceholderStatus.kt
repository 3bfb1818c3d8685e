package com.callevik.android.ui

/**
 * Defines exactly two states, LOADING and CONTENT, in that order.
 */
enum class PlaceholderStatus {
    LOADING, CONTENT
}
