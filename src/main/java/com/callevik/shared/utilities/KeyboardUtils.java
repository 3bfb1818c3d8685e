package com.callevik.shared.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.callevik.shared.R;

/**
 * Utility class for managing the on screen keyboard.
 */
public class KeyboardUtils {
	
	private KeyboardUtils() {}
    
    /**
     * Hides the on screen keyboard if it is active
     * @param context
     * @param windowToken
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        if(context == null) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            // Moving focus to a focus_sink view keeps the cleared field from reopening the
            // keyboard; layouts without it are skipped.
            View focusSink = activity.findViewById(R.id.focus_sink);
            if (focusSink != null) focusSink.requestFocus();
        }

    	InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE); 
    	if(windowToken != null) {
    		// A null token is skipped, so focus may move without the keyboard being hidden.
    		inputManager.hideSoftInputFromWindow(windowToken, 0);
    	}
    }

    /**
     * Does nothing unless the context is an Activity that contains R.id.main_content_view, because
     * that view supplies the window token.
     */
    public static void hideKeyboard(Context context) {
        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            View view = activity.findViewById(R.id.main_content_view);
            if(view != null) {
                IBinder windowToken = view.getApplicationWindowToken();
                hideKeyboard(context, windowToken);
            }
        }
    }

    /**
     * Shows the on screen keyboard
     * @param activity Activity whose current focus is requesting a show keyboard request
     */
    @Deprecated
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        showKeyboard(activity, activity.getCurrentFocus());
    }

    /**
     * Show keyboard for a given view
     *
     * @param activity Activity containing the view
     * @param view     View that is requesting the keyboard
     */
    public static void showKeyboard(Activity activity, @Nullable View view) {
        if (activity == null || view == null) {
            return;
        }

        // The view should hold focus before showSoftInput; an unfocused view is usually ignored by
        // the input method.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT lets the system decline to show the keyboard, for example when a hardware
        // keyboard is attached.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Used to determine if a hardware keyboard is available and forms item needs to account
     * for hardware keyboard button pushed when the Enter text option is selected
     */
    public static boolean isHardwareKeyboardAvailable(Activity activity) {
        // True for any keyboard type other than KEYBOARD_NOKEYS, whether or not it is currently
        // exposed.
        return (activity.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS);
    }


}
