/*
 * Row model giving a holder factory and whether the row spans the grid width.
 */
package com.callevik.attendee.adapters

import android.view.ViewGroup

abstract class BaseRow(val newHolder: (ViewGroup) -> BaseHolder,
                       val isFullWidth: Boolean = true)
