/*
 * Base view holder that binds a BaseRow and exposes its view's context and the
 * SimpleWrapperActivity found from it.
 */
package com.callevik.attendee.common.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callevik.shared.activities.SimpleWrapperActivity

abstract class BaseHolder(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindHolder(baseRow: BaseRow)

    val context: Context
        get() = view.context

    val simpleWrapperActivity: SimpleWrapperActivity
        get() = SimpleWrapperActivity.from(context)
}
