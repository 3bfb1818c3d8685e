/*
 * A SwipeRefreshLayout, themed with app colors, that decides whether a pull may start by checking
 * a scroll target it finds lazily. It stops intercepting drags while a descendant has asked it not
 * to. The target comes from the target attribute, from android.R.id.list when that attribute is
 * absent, or from setTarget. The disallow flag set by requestDisallowInterceptTouchEvent is
 * cleared when the gesture ends.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callevik.legacy.components.R

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    private var disallowIntercepts = false

    internal var targetId: Int = 0
    internal var customTarget: View? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSwipeRefreshLayout)
        targetId = typedArray.getResourceId(R.styleable.CustomSwipeRefreshLayout_target, 0)
        typedArray.recycle()

        theme(context)
    }

    private fun theme(context: Context) {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.ui_600))
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.ui_200))
    }

    override fun canChildScrollUp(): Boolean {
        // The lookup happens on first use and is cached; until a view is found, the search repeats
        // on every call.
        if (customTarget == null) {
            if (targetId == 0) {
                val target = findViewById<View>(android.R.id.list)
                customTarget = target
            } else {
                val target = findViewById<View>(targetId)
                customTarget = target
            }
        }

        val customTarget: View? = this.customTarget
        if (customTarget is ListView) {
            val listView = customTarget
            val firstVisiblePosition = listView.firstVisiblePosition
            // Past position 0 the list is certainly scrolled away from the top.
            if (firstVisiblePosition > 0) {
                return true
            }

            val firstChild = listView.getChildAt(0)
            if (firstChild != null) {
                // At position 0 the list is still scrolled if the first row's top sits above the
                // top padding, for example top 4 with padding 16.
                return firstChild.top < listView.paddingTop
            }

            // If listView.getChildCount() == 0 (no views in the ListView) check
            // whether the empty view exists and can scroll up
            val emptyView: View? = listView.emptyView
            if (emptyView != null) {
                return emptyView.canScrollVertically(-1)
            }

        }
        // Direction -1 asks whether the view can scroll toward its top.
        return customTarget!!.canScrollVertically(-1)
    }


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_MOVE -> if (disallowIntercepts) {
                false
            } else {
                super.onInterceptTouchEvent(event)
            }

            // At gesture end the flag is cleared so the next gesture can be intercepted again; if
            // the flag was set, this end event is also left to the child.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (disallowIntercepts) {
                    disallowIntercepts = false
                    return false
                }
                disallowIntercepts = false
                super.onInterceptTouchEvent(event)
            }

            else -> super.onInterceptTouchEvent(event)
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Only changes are forwarded to the parent, and super is never called, so this flag alone
        // governs interception here.
        if (disallowIntercept == disallowIntercepts) {
            return
        }
        disallowIntercepts = disallowIntercept
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Any exception from the base handling is swallowed, and the event is reported as not
            // consumed.
            return super.onTouchEvent(ev)
        } catch (e: Exception) {
            // ignore
        }
        return false
    }

    fun setTarget(target: View) {
        targetId = 0
        customTarget = target
    }
}
