/*
 * A ViewPager whose swipe paging can be switched off at runtime.
 */
package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var isPagingEnabled = true

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When paging is disabled, && short-circuits, so neither handler reaches ViewPager and
        // both return false, leaving touches to children.
        return isPagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    /**
     * Passing true enables swiping; false blocks it.
     */
    fun setPagingEnabled(disableScroll: Boolean) {
        isPagingEnabled = disableScroll
    }
}
