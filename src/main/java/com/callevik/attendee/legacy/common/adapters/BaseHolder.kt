/*
 * Base ViewHolder that each row type subclasses to fill its view from a BaseRow.
 */
package com.callevik.attendee.legacy.common.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindHolder(row: BaseRow)

    val context: Context get() = view.context
}
