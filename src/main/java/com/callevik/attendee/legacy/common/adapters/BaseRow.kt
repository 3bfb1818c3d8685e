package com.callevik.attendee.legacy.common.adapters

import android.view.ViewGroup

/**
 * A row supplies the factory for its own holder, so the adapter needs no view-type switch.
 */
abstract class BaseRow(
    val newHolder: (ViewGroup) -> BaseHolder,
    /**
     * Whether to have header span across whole grid or not.
     * Should be false if headers on different columns or
     * if header span is 1
     */
    val isFullWidth: Boolean = true,
)
