/*
 * View pager whose swiping can be turned off, either from the scrollable XML attribute (default
 * true) or at runtime. When it is disabled, both touch handlers return false, so swipes neither
 * move pages nor get intercepted from child views.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.callevik.legacy.components.R

class CustomViewPager(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {

    private var isPagingEnabled = true

    init {
        parseAttributes(attrs)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    fun setPagingEnabled(canScroll: Boolean) {
        isPagingEnabled = canScroll
    }

    fun parseAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager)
        isPagingEnabled = styledAttributes.getBoolean(R.styleable.CustomViewPager_scrollable, true)
        styledAttributes.recycle()
    }
}
