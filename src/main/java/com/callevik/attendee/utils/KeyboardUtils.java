package com.callevik.attendee.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.callevik.ngapi.R;

/**
 * class to manage showing and hiding the keyboard
 */
public class KeyboardUtils {

    private KeyboardUtils() {}

    /**
     * method to hide the software keyboard, if the software keyboard is open when called
     *
     * @param windowToken the window token to hide the keyboard for, this should be the same window token as another
     * EditText box that triggered the showing of the keyboard
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        // A null context or token makes this a no-op.
        if (context != null) {
            InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (windowToken != null) {
                mgr.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * method to hide the software keyboard, if the software keyboard is open when called, only usable when the context
     * is an instance of Activity
     *
     * @param context the context to initialize the method, if the context is not an instance of Activity, the method
     * does nothing
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Any view in the window gives its token; R.id.main_content_view is only used to reach
            // the window, so without it nothing is hidden.
            View fakeView = activity.findViewById(R.id.main_content_view);

            if (fakeView != null) {
                hideKeyboard(context, fakeView.getApplicationWindowToken());
            }
        }
    }

    /**
     * method to show the software keyboard, should be called from UIThread, only usable when the context is an instance
     * of Activity, but will only show the keyboard if activity.getCurrentFocus() exists
     *
     * @param activity the activity to initialize hte method
     * @deprecated See {@link #showKeyboard(Activity, View)}
     */
    @Deprecated
    public static void showKeyboard(Activity activity) {
        if (activity != null) {
            showKeyboard(activity, activity.getCurrentFocus());
        }
    }

    /**
     * method to show the software keyboard, should be called from UIThread, will only show the keyboard if both
     * the activity and the view are not null
     *
     * @param activity the activity to initialize the method with a context
     * @param currentFocus the view that receives focus and keyboard input
     */
    public static void showKeyboard(Activity activity, @Nullable View currentFocus) {
        if (activity != null && currentFocus != null) {
            // The view takes focus before showSoftInput, since the keyboard opens for the focused
            // view.
            currentFocus.requestFocus();
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it open.
            mgr.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
