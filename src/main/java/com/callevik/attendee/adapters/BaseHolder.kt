/*
 * Base view holder for adapter rows: it exposes its view's context and wrapper activity, and each
 * subclass fills itself from a BaseRow in bindHolder.
 */
package com.callevik.attendee.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevik.shared.activities.SimpleWrapperActivity

abstract class BaseHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
    val context: Context
        get() = view.context
    fun getSimpleWrapperActivity(): SimpleWrapperActivity = SimpleWrapperActivity.from(context)
    abstract fun bindHolder(baseRow: BaseRow)
}
