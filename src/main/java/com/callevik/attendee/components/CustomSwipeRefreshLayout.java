/*
 * Pull-to-refresh container whose "can the content scroll up" check is aimed at a chosen target
 * view, with a ListView-aware test and a fallback to the view's own vertical scroll check. The
 * target is resolved lazily from a layout attribute id, defaulting to android.R.id.list, or set
 * directly with setTarget. Touch interception is gated by a disallow flag that
 * requestDisallowInterceptTouchEvent records and onInterceptTouchEvent honours until the gesture
 * ends with up or cancel. Spinner colors come from app resources at construction.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.callevik.ngapi.R;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    public static final transient String TAG = CustomSwipeRefreshLayout.class.getName();

    /**
     * Resource id of the target from the target attribute; 0 means fall back to android.R.id.list.
     */
    int mTargetId;
    View mCustomTarget;
    private boolean mDisallowIntercepts;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        // If this lookup finds nothing, canChildScrollUp repeats it on first use.
        mCustomTarget = findViewById(android.R.id.list);
        theme(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwipeRefreshLayout);
        mTargetId = a.getResourceId(R.styleable.CustomSwipeRefreshLayout_target, 0);
        a.recycle();
        theme(context);
    }

    protected void theme(Context context) {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.styleguide_primary_color));
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.modal_card));
    }

    @Override
    public boolean canChildScrollUp() {
        // The target is looked up once and then cached; if neither the configured id nor
        // android.R.id.list matches, a NullPointerException names the id.
        if (mCustomTarget == null) {
            if (mTargetId == 0)
                mCustomTarget = findViewById(android.R.id.list);
            else
                mCustomTarget = findViewById(mTargetId);
            if (mCustomTarget == null)
                throw new NullPointerException("list target " + mTargetId + " not found");
        }
        if (mCustomTarget instanceof ListView) {
            ListView listView = (ListView) mCustomTarget;
            // Past the first item the list is surely scrolled, so no child geometry needs
            // checking.
            if (listView.getFirstVisiblePosition() > 0) {
                return true;
            } else if (listView.getChildAt(0) != null) {
                // With the first item at the top, the list counts as scrolled only if that row's
                // top sits above the top padding, e.g. paddingTop 8 and row top 0 gives true, row
                // top 8 gives false.
                return listView.getChildAt(0)
                    .getTop() < listView.getPaddingTop();
            } else if (listView.getEmptyView() != null) {
                // an empty list defers to its empty view
                return listView.getEmptyView().canScrollVertically(-1);
            }
        }
        // Reached for non-ListView targets and for an empty ListView without an empty view;
        // direction -1 asks about scrolling up.
        return mCustomTarget.canScrollVertically(-1);
    }

    public void setTarget(View view) {
        // Clearing the id means that if view is null, the next check falls back to
        // android.R.id.list.
        mTargetId = 0;
        mCustomTarget = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception exc) {
            // exceptions from the base touch handling are swallowed
        }
        return result;
    }

    @UiThread
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remember the requested state and forward only changes to the parent.
        if (disallowIntercept != mDisallowIntercepts) {
            mDisallowIntercepts = disallowIntercept;
            if (getParent() != null) {
                // The base layout's own handling is not invoked, so the flag here is the only
                // record of the request.
                getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Lock in requestDisallowInterceptTouchEvent calls
        boolean result;
        switch (event.getAction()) {
        case MotionEvent.ACTION_CANCEL:
        // Up or cancel ends the gesture, so the lock is cleared either way; a locked gesture still
        // reports no interception for its last event.
        case MotionEvent.ACTION_UP:
            if (mDisallowIntercepts) {
                mDisallowIntercepts = false;
                result = false;
            } else {
                mDisallowIntercepts = false;
                result = super.onInterceptTouchEvent(event);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // While locked, moves are never intercepted, so the child that asked keeps the
            // gesture.
            if (mDisallowIntercepts) {
                result = false;
            } else {
                result = super.onInterceptTouchEvent(event);
            }
            break;
        case MotionEvent.ACTION_DOWN:
        // Down and any other action always go to the base logic, even while locked.
        default:
            result = super.onInterceptTouchEvent(event);
            break;
        }
        return result;
    }
}
