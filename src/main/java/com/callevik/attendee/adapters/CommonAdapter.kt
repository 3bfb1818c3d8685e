/*
 * Feeds a RecyclerView from a list of BaseRow objects, each supplying the factory for its own view
 * holder. getItemViewType maps each distinct factory to an index in viewTypes, onCreateViewHolder
 * calls the factory at that index, and onBindViewHolder passes the row to the holder. Every change
 * to rows refreshes the whole list through notifyChanged. Attaching the adapter to a RecyclerView
 * without a layout manager installs a grid sized by each row's isFullWidth.
 */
package com.callevik.attendee.adapters

import android.view.ViewGroup
import android.widget.AbsListView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.shared.utilities.getPicassoInstance
import com.callevik.shared.utilities.pauseEventTag
import com.callevik.shared.utilities.resumeEventTag

open class CommonAdapter constructor(val spanCount: Int = 1) : RecyclerView.Adapter<BaseHolder>() {

    protected val rows = mutableListOf<BaseRow>()

    fun isEmpty(): Boolean = itemCount == 0

    fun isNotEmpty(): Boolean = itemCount > 0

    /**
     * An IllegalStateException from notifyDataSetChanged, which RecyclerView throws when notified
     * during layout or scrolling, is logged instead of rethrown.
     */
    protected fun notifyChanged() {
        runOnUI {
            try {
                notifyDataSetChanged()
            } catch (e: IllegalStateException) {
                ELog.e(e.toString(), e)
            }
        }
    }

    open fun clear() {
        rows.clear()
        notifyChanged()
    }

    fun add(item: BaseRow) {
        rows.add(item)
        notifyChanged()
    }

    fun addAll(items: List<BaseRow>?) {
        items ?: return
        rows.addAll(items)
        notifyChanged()
    }

    open fun getItem(position: Int): BaseRow = rows[position]

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindHolder(getItem(position))
    }

    private val viewTypes = ArrayList<(ViewGroup) -> BaseHolder>()

    /**
     * Synchronized because the search-then-append on viewTypes is not atomic. Example: rows with
     * factories A, B, A get types 0, 1, 0; factories match by equality, so separately created
     * lambdas get separate types.
     */
    @Synchronized
    override fun getItemViewType(position: Int): Int {
        val newHolder = getItem(position).newHolder
        return viewTypes.indexOfFirst { it == newHolder }.takeIf { it >= 0 } ?: also {
            viewTypes.add(newHolder)
        }.let {
            viewTypes.indexOfFirst { it == newHolder }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewTypes[viewType](parent)

    override fun getItemCount(): Int = rows.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Setup runs only when no layout manager is set, so a caller's own manager keeps its
        // configuration and gets no scroll listener.
        if (recyclerView.layoutManager == null) {
            GridLayoutManager(recyclerView.context, spanCount).apply {
                isSmoothScrollbarEnabled = true
                spanSizeLookup = getSpanSizeLookup(spanCount)
                recyclerView.layoutManager = this
            }
            recyclerView.addOnScrollListener(pauseImagesOnScrollListener())
            recyclerView.setHasFixedSize(true)
            if (TestUtils.isRunningTests) {
                recyclerView.itemAnimator = null
            } else {
                recyclerView.itemAnimator = DefaultItemAnimator()
            }
        }
    }

    /**
     * Example with spanCount 3: a full-width row takes all 3 spans, other rows take 1 each so
     * three share a line, and positions past itemCount get the full width.
     */
    fun getSpanSizeLookup(spanCount: Int) : GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when {
                position < itemCount -> when (getItem(position).isFullWidth) {
                    true -> {
                        spanCount
                    }
                    false -> 1
                }
                else -> spanCount
            }
        }
    }

    fun pauseImagesOnScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
            when(scrollState) {
                // These AbsListView constants share their values with RecyclerView's idle and
                // dragging states, so resume runs while idle or dragged and pause runs only while
                // settling after a fling.
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE,
                AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ->
                    resumeEventTag(recyclerView.context.getPicassoInstance())
                else ->
                    pauseEventTag(recyclerView.context.getPicassoInstance())
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

}
