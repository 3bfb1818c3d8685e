/*
 * Displays BaseRow items in a RecyclerView, with each row creating and binding its own holder.
 * getItemViewType turns each row's holder factory into an integer view type, and
 * onCreateViewHolder calls the factory at that index, so both depend on viewTypes. Changes to rows
 * notify the view on the UI thread. Attaching to a RecyclerView that has no layout manager sets up
 * a grid whose span sizes follow each row's isFullWidth.
 */
package com.callevik.attendee.common.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.shared.utilities.getPicassoInstance

open class CommonAdapter(val spanCount: Int = 1) : RecyclerView.Adapter<BaseHolder>() {
    protected val rows = mutableListOf<BaseRow>()
    /**
     * Holds the holder factories seen so far; a factory's index is its view type, and entries are
     * never removed.
     */
    private val viewTypes = ArrayList<(ViewGroup) -> BaseHolder>()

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
        if (items == null)
            return
        rows.addAll(items)
        notifyChanged()
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    val isNotEmpty: Boolean
        get() = itemCount > 0

    open fun getItem(position: Int): BaseRow = rows[position]

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindHolder(getItem(position))
    }

    /**
     * Factories are compared by equality, so rows that share a factory share a type: rows built
     * with fA, fB and fA get types 0, 1 and 0.
     */
    override fun getItemViewType(position: Int): Int = synchronized(this) {
        val newHolder = getItem(position).newHolder

        viewTypes.indexOfFirst { it == newHolder }.let { index ->
            if (index >= 0)
                index
            else {
                viewTypes.add(newHolder)
                viewTypes.indexOfFirst { it == newHolder }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
            viewTypes[viewType](parent)

    override fun getItemCount(): Int = rows.size

    /**
     * The id is the position, so ids shift when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Setup runs only when no layout manager was given, which leaves a caller's own layout
        // manager untouched.
        if (recyclerView.layoutManager == null) {
            val layoutManager = GridLayoutManager(recyclerView.context, spanCount).apply {
                isSmoothScrollbarEnabled = true
                spanSizeLookup = getSpanSizeLookup(spanCount)
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.addOnScrollListener(pauseImagesOnScrollListener())
            recyclerView.setHasFixedSize(true)
            if (TestUtils.isRunningTests)
                recyclerView.itemAnimator = null
            else recyclerView.itemAnimator = DefaultItemAnimator()
        }
    }

    fun getSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions beyond itemCount take the whole line; with spanCount 3, three rows
                // that are not full width share one line.
                return if (position >= itemCount) spanCount else if (getItem(position).isFullWidth) spanCount else 1
            }
        }
    }

    fun pauseImagesOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                // Image loading resumes when the list is idle or being dragged, and pauses
                // otherwise, that is while it settles after a fling.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE || scrollState == RecyclerView.SCROLL_STATE_DRAGGING)
                    recyclerView.context.getPicassoInstance().resumeEventTag()
                else recyclerView.context.getPicassoInstance().pauseEventTag()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        }
    }
}
