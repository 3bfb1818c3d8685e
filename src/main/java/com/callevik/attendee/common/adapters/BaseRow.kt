/*
 * A list row carrying its holder factory and full-width flag.
 */
package com.callevik.attendee.common.adapters

import android.view.ViewGroup

abstract class BaseRow(
        val newHolder: (ViewGroup) -> BaseHolder,
        val isFullWidth: Boolean = true
)
