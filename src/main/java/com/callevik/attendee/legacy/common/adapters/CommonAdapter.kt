/*
 * Shows a flat list of BaseRow items in a RecyclerView, where each row supplies the factory that
 * builds its holder. View types are assigned lazily: each distinct factory is registered once and
 * its list index becomes the type. Each change to the list redraws everything through
 * notifyDataSetChanged on the UI thread. When attached to a RecyclerView with no layout manager,
 * it installs a grid in which full-width rows span every column, and it pauses image loading
 * during flings.
 */
package com.callevik.attendee.legacy.common.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.shared.utilities.getPicassoInstance

/**
 * spanCount only sets the column count of the grid this adapter creates itself; a RecyclerView
 * that already has a layout manager ignores it.
 */
open class CommonAdapter constructor(private val spanCount: Int = 1) : RecyclerView.Adapter<BaseHolder>() {
    protected val rows = mutableListOf<BaseRow>()

    val isEmpty: Boolean
        get() = itemCount == 0

    /**
     * An IllegalStateException, which RecyclerView throws when notified during layout or scroll,
     * is logged rather than thrown.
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

    /**
     * A null list returns early without notifying.
     */
    fun addAll(items: List<BaseRow>?) {
        if (items == null) {
            return
        }
        rows.addAll(items)
        notifyChanged()
    }

    open fun getItem(position: Int): BaseRow {
        return rows[position]
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindHolder(getItem(position))
    }

    // A view type is the index of the row's holder factory in this list
    private val viewTypes = ArrayList<((ViewGroup) -> BaseHolder)>()

    /**
     * Rows share a view type only when their newHolder factories are equal; separately created
     * lambdas are normally distinct objects. The list only grows, so a type index stays valid for
     * the adapter's lifetime.
     */
    @Synchronized
    override fun getItemViewType(position: Int): Int {

        val newHolder = getItem(position).newHolder
        var typeIndex: Int = viewTypes.indexOfFirst {
            it.equals(newHolder)
        }

        if (typeIndex < 0) {
            viewTypes.add(newHolder)
            // The factory was just appended, so this finds the last index. For example, with two
            // factories registered, a new one gets type 2.
            typeIndex = viewTypes.indexOfFirst {
                it.equals(newHolder)
            }
        }

        return typeIndex
    }

    /**
     * viewType is always an index handed out by getItemViewType, so the factory is already
     * registered.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return viewTypes[viewType].invoke(parent)
    }

    /**
     * IDs equal positions, so an ID does not stay with a row when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Setup runs only without a layout manager; a caller-supplied one gets no span lookup,
        // scroll listener or animator change.
        if (layoutManager == null) {
            val gridLayoutManager = GridLayoutManager(recyclerView.context, spanCount)
            gridLayoutManager.isSmoothScrollbarEnabled = true
            gridLayoutManager.spanSizeLookup = getSpanSizeLookup(gridLayoutManager.spanCount)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.addOnScrollListener(pauseImagesOnScrollListener())

            recyclerView.setHasFixedSize(true)
            if (TestUtils.isRunningTests) {
                recyclerView.itemAnimator = null
            } else {
                recyclerView.itemAnimator = DefaultItemAnimator()
            }
        }
    }

    fun getSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past itemCount get the full width. With spanCount 3, a normal row
                // takes 1 of 3 columns and a full-width row takes all 3.
                if (position < itemCount) {
                    return if (getItem(position).isFullWidth) spanCount else 1
                }
                return spanCount
            }
        }
    }

    fun pauseImagesOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                // Only the settling state, a fling, remains, so images pause while flinging and
                // resume once the list is idle or dragged by hand.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    getPicassoInstance(recyclerView.context).pauseEventTag()
                } else {
                    getPicassoInstance(recyclerView.context).resumeEventTag()
                }
            }
        }
    }
}
