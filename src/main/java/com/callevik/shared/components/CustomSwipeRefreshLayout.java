/*
 * Swipe-to-refresh container, themed with the app's colors, that decides whether pulling down
 * should start a refresh by asking a chosen target view whether it can scroll up. The target comes
 * from setTarget, from the target attribute's id, or else android.R.id.list, and is looked up on
 * first need. It also records disallow-intercept requests itself and uses that flag to stop
 * intercepting move events until the gesture ends. Exceptions thrown while handling touches are
 * swallowed.
 */
package com.callevik.shared.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.callevik.shared.R;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Id of a custom target to monitor for "can child scroll up" events.
     */
    int mTargetId;

    /**
     * An optional custom target to monitor for "can child scroll up" events.
     */
    View mCustomTarget;

    private boolean mDisallowIntercepts;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);

        // set default list view
        mCustomTarget = findViewById(android.R.id.list);

        theme(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwipeRefreshLayout);
        // 0 means no target attribute was given, which later selects android.R.id.list.
        mTargetId = a.getResourceId(R.styleable.CustomSwipeRefreshLayout_target, 0);
        a.recycle();

        theme(context);
    }

    protected void theme(Context context) {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.medium));
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.modal_card));
    }

    @Override
    public boolean canChildScrollUp() {
        // The target is resolved lazily on the first check, when the children exist, and is
        // cached; if no view matches, a NullPointerException naming the id is thrown.
        if (mCustomTarget == null) {
            if (mTargetId == 0) {
                mCustomTarget = findViewById(android.R.id.list);
            } else {
                mCustomTarget = findViewById(mTargetId);
            }

            if (mCustomTarget == null) {
                throw new NullPointerException("list target " + mTargetId + " not found");
            }
        }
        if (mCustomTarget instanceof ListView) {
            ListView list = (ListView) mCustomTarget;
            final int firstVisiblePosition = list.getFirstVisiblePosition();

            // Anything past the first row counts as scrolled, without measuring offsets.
            if (firstVisiblePosition > 0) {
                return true;
            } else if (list.getChildAt(0) != null) {
                // With the first row showing, the list counts as scrolled when that row's top is
                // above the top padding, that is, partly scrolled out.
                return list.getChildAt(0).getTop() < list.getPaddingTop();
            } else if (list.getEmptyView() != null) {
                // An empty list with an empty view defers to that view; a list with neither falls
                // through to the general check below.
                return list.getEmptyView().canScrollVertically(-1);
            }
        }
        return mCustomTarget.canScrollVertically(-1);
    }

    public void setTarget(View target) {
        // Clearing the id means that if target is null, the next check looks up android.R.id.list.
        mTargetId = 0;
        mCustomTarget = target;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any exception from the base touch handling is dropped and the event is reported as
        // unhandled.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @UiThread
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The request is recorded and passed to the parent only when it changes the flag; the base
        // implementation is not called, so onInterceptTouchEvent below reads this flag instead.
        if (disallowIntercept != mDisallowIntercepts) {
            mDisallowIntercepts = disallowIntercept;

            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(mDisallowIntercepts);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end of a gesture clears the flag; if the flag was set, that final event is
                // not intercepted either.
                if (mDisallowIntercepts) {
                    mDisallowIntercepts = false;
                    return false;
                }

                mDisallowIntercepts = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While a child has asked to keep the events, moves are left to it and no refresh
                // pull starts.
                if (mDisallowIntercepts) {
                    return false;
                }
                break;
        }

        // Down events, and anything not blocked above, reach the normal pull-to-refresh detection.
        return super.onInterceptTouchEvent(event);
    }
}
