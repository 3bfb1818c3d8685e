package com.callevik.attendee.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Like a FrameLayout, but detects when users are trying to "peek" into this View (i.e. tap the
 * View and hold down a finger).
 */
public class PeekFrameLayout extends FrameLayout {

    /**
     * Written only on the main thread, both from touch callbacks and from the posted runnable, and
     * never by the watchdog thread itself; the watchdog thread only reads it before posting.
     */
    private boolean mPeeking = false;
    @Nullable
    private OnPeekListener mOnPeekListener;
    @Nullable
    private Thread mWatchDogThread;

    public PeekFrameLayout(Context context) {
        super(context);
    }

    public PeekFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeekFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPeekListener(@Nullable OnPeekListener onPeekListener) {
        mOnPeekListener = onPeekListener;
    }

    /**
     * Interface definition of a callback to be invoked when a user is trying to peek into the view.
     */
    public interface OnPeekListener {
        /**
         * Called when the user is trying to peek into the view. Return true if the attempt
         * to peek into the View should be accepted and allowed.
         */
        boolean onPeek();

        /**
         * The user is done trying to inspect the View (i.e. removed finger from screen after
         * peeking).
         */
        void onPeekDone();
    }

    /**
     * Returning true once peeking has started steals the rest of the gesture from children, so the
     * MOVE and UP events come to onTouchEvent here instead of going to a child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mOnPeekListener == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only respond to this downward click if there is an active listener
                kickPressWatchDog();
                // DOWN is never intercepted, so children still receive normal taps; only the timer
                // starts.
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopPressWatchDog();
                break;
        }

        // Events other than DOWN, such as MOVE and UP, are intercepted exactly while a peek is
        // active.
        return mPeeking;
    }

    @Override
    @SuppressWarnings("all")
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnPeekListener == null) {
            return super.onTouchEvent(event);
        }

        // Reached only when this view itself handles the touch, such as when no child took the
        // DOWN, or after interception has started.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                kickPressWatchDog();
                break;

            case MotionEvent.ACTION_UP:
                stopPressWatchDog();
                if (mPeeking) {
                    mPeeking = false;
                    mOnPeekListener.onPeekDone();

                    // The long hold can leave the view shown as pressed; clearing it stops the
                    // pressed look from sticking after the peek ends.
                    if (isPressed()) {
                        setPressed(false);
                    }
                    // The UP that ends a peek is consumed here and never reaches super, so no
                    // click is performed.
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                stopPressWatchDog();
                if (mPeeking) {
                    mPeeking = false;
                    mOnPeekListener.onPeekDone();
                }
                break;
        }

        // Let the FrameLayout handle the event, but always consume it
        super.onTouchEvent(event);
        // Consuming every event keeps this view as the gesture target, so the following MOVE, UP
        // and CANCEL events keep arriving.
        return true;
    }

    /**
     * Starts the watchdog unless we are already peeking or one is still running. When it
     * fires after the long press timeout, the listener is asked whether to start peeking.
     */
    private void kickPressWatchDog() {
        // A second DOWN, such as one arriving from both the intercept and touch paths, must not
        // start another timer while one is pending.
        if (mPeeking || (mWatchDogThread != null && mWatchDogThread.isAlive())) {
            return;
        }

        mWatchDogThread = new Thread(new Runnable() {
            public void run() {
                try {
                    // An interrupt from stopPressWatchDog during this sleep lands in the catch
                    // below, so a released finger never triggers a peek.
                    Thread.sleep(ViewConfiguration.getLongPressTimeout());
                    // This check runs off the main thread and may be stale, so the posted runnable
                    // repeats it on the main thread.
                    if (mOnPeekListener != null && !mPeeking) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared first so that a later DOWN can start a new watchdog even
                                // if onPeek returns false.
                                mWatchDogThread = null;
                                if (mOnPeekListener != null && !mPeeking) {
                                    // The user has been holding down on this view long enough.
                                    // Run on the main thread so the listener doesn't have to
                                    // worry about threading.
                                    mPeeking = mOnPeekListener.onPeek();

                                    // Prevent other parents (like a RecyclerView) from
                                    // intercepting the touch events while peeking
                                    getParent().requestDisallowInterceptTouchEvent(mPeeking);
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // Do nothing
                }
            }
        });

        mWatchDogThread.start();
    }

    /**
     * Stops the watchdog. See kickPressWatchDog() for more info.
     */
    private void stopPressWatchDog() {
        if (mWatchDogThread != null) {
            // Interrupting only works during the sleep; a runnable already posted still runs,
            // although by then its own checks apply.
            mWatchDogThread.interrupt();
            mWatchDogThread = null;
        }
    }
}
