package com.callevik.shared.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Detects a press held for the long-press timeout and reports it as a peek. After that the gesture
 * is kept until the finger lifts, which ends the peek.
 */
public class PeekFrameLayout extends FrameLayout {

    public PeekFrameLayout(Context context) {
        super(context);
    }

    public PeekFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeekFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onPeek returns whether the peek actually started. A false return leaves touches handled
     * normally.
     */
    public interface OnPeekListener {

        public boolean onPeek();

        public void onPeekDone();
    }

    /**
     * Flag to keep state.
     */
    private boolean mPeeking = false;

    /**
     * Peek listener.
     */
    private @Nullable OnPeekListener mOnPeekListener;

    /**
     * Watch dog thread.
     */
    private @Nullable Thread mWatchDogThread;

    /**
     * Set the listener.
     *
     * @param onPeekListener the listener
     */
    public void setOnPeekListener(@Nullable final OnPeekListener onPeekListener) {
        mOnPeekListener = onPeekListener;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {

        // Are we doing anything?
        boolean consume = false;
        if (mOnPeekListener != null) {

            // Handle the event
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Kick the watch dog, never intercept the down event
                    kickPressWatchDog();
                    // The down event is never intercepted, so children still receive it.
                    // Interception only begins once a peek is active.
                    return consume;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    // Delete the thread
                    stopPressWatchDog();
                    break;
                default:
                    break;
            }

            // Consume if we're peeking
            consume = mPeeking;
        }

        return consume;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Are we doing anything?
        boolean consume = true;
        if (mOnPeekListener == null) {
            // Without a listener this behaves as a plain FrameLayout.
            consume = super.onTouchEvent(ev);
        } else {

            // Handle the event
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Kick the watch dog
                    kickPressWatchDog();
                    break;
                case MotionEvent.ACTION_UP:

                    // Should we consume?
                    stopPressWatchDog();
                    if(mPeeking) {
                        // The listener is only read on the main thread after this point, so
                        // clearing mPeeking before calling onPeekDone lets the listener start a
                        // new press cleanly.
                        mPeeking = false;

                        // Notify done
                        mOnPeekListener.onPeekDone();

                        // Manually cancel button pressed state.
                        if (isPressed()) {
                            // The pressed state is cleared by hand because super never sees this
                            // UP event, and a child button would otherwise stay drawn as pressed.
                            setPressed(false);
                        }

                        // Don't pass through
                        return consume;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:

                    // Delete the thread, and end a peek that the cancel cut short
                    stopPressWatchDog();
                    if (mPeeking) {
                        mPeeking = false;
                        mOnPeekListener.onPeekDone();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                default:
                    break;
            }

            // Fall over to normal click handling
            super.onTouchEvent(ev);
        }

        return consume;
    }

    private void kickPressWatchDog() {

        // Show if allowed
        if(!mPeeking && (mWatchDogThread == null || !mWatchDogThread.isAlive())) {

            // Start a new thread
            mWatchDogThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Wait for timeout
                        Thread.sleep(ViewConfiguration.getLongPressTimeout());

                        // Do we have listener?
                        if (mOnPeekListener != null && !mPeeking) {

                            // Peek from main thread
                            post(new Runnable() {
                                @Override
                                public void run() {

                                    // Delete thread and notify
                                    mWatchDogThread = null;
                                    // These conditions are checked again on the main thread
                                    // because the listener or the state may have changed between
                                    // the post and its run.
                                    if (mOnPeekListener != null && !mPeeking) {
                                        mPeeking = mOnPeekListener.onPeek();

                                        // Consume
                                        getParent().requestDisallowInterceptTouchEvent(mPeeking);
                                    }
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        // Fine, was interrupted
                    }
                }
            });
            mWatchDogThread.start();
        }
    }

    private void stopPressWatchDog() {
        if (mWatchDogThread != null) {
            mWatchDogThread.interrupt();
            mWatchDogThread = null;
        }
    }

}
