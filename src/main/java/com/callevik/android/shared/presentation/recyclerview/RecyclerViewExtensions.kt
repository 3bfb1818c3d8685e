/*
 * RecyclerView extensions that report only changes in whether the list sits at its top or bottom
 * edge. Each one adds a scroll listener and seeds its last known state from the position at
 * registration. It calls back only when a later scroll flips that state.
 */
package com.callevik.android.shared.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.observeTopPositionScroll(onScrollStateChanged: (isTopPosition: Boolean) -> Unit) {
    // Seeding here means a list that starts at the top first calls back with false, and only once
    // it scrolls away.
    var previousIsTopPosition = !canScrollVertically(-1)
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val isTopPosition = !this@observeTopPositionScroll.canScrollVertically(-1)
            if (isTopPosition != previousIsTopPosition) {
                previousIsTopPosition = isTopPosition
                onScrollStateChanged(isTopPosition)
            }
        }
    })
}

fun RecyclerView.observeBottomPositionScroll(onScrollStateChanged: (isBottomPosition: Boolean) -> Unit) {
    var previousIsBottomPosition = !canScrollVertically(1)
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(1) is false at the end of the list, so this is true there.
            val isBottomPosition = !this@observeBottomPositionScroll.canScrollVertically(1)
            if (isBottomPosition != previousIsBottomPosition) {
                previousIsBottomPosition = isBottomPosition
                onScrollStateChanged(isBottomPosition)
            }
        }
    })
}
