/*
 * Builds a styled alert dialog through a fluent builder. The setters only record the title,
 * message, icon, cancel behaviour and up to three buttons; nothing is built until create. create
 * inflates the custom_dialog layout and hides the title and message views when their text is
 * empty. It then wraps the view in a platform AlertDialog and binds each configured button to a
 * child of the layout's button wrapper. Clicking a bound button runs its listener and then
 * dismisses the dialog.
 */
package com.callevik.attendee.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevik.ngapi.R;

import java.util.Arrays;
import java.util.List;

public class CallevikDialogBuilder {
    public static final transient String TAG = CallevikDialogBuilder.class.getName();

    Context mContext;
    /**
     * A fixed-size list from Arrays.asList, so set replaces a slot while adding or removing would
     * throw; each pair's first value is a string resource id, where 0 means unset.
     */
    List<Pair<Integer, DialogInterface.OnClickListener>> mButtons;

    String mTitle;
    String mContent;
    /**
     * Controls both back-button cancelling and cancel on outside touch in create.
     */
    boolean mCancelable = true;
    private int mIcon;
    private DialogInterface.OnCancelListener mCancelListener;
    private boolean mNegativeActionIsDestructive;

    public CallevikDialogBuilder(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        mContext = context;
        // Slots: 0 positive, 1 negative, 2 unused, 3 neutral
        mButtons = Arrays.asList(
                Pair.<Integer, DialogInterface.OnClickListener>create(0, null),
                Pair.<Integer, DialogInterface.OnClickListener>create(0, null),
                null,
                Pair.<Integer, DialogInterface.OnClickListener>create(0, null));
    }

    /**
     * Zero clears the title, which create then hides; any other id is resolved at once through the
     * context.
     */
    public CallevikDialogBuilder setTitle(int titleId) {
        if (titleId == 0) {
            mTitle = null;
        } else {
            mTitle = mContext.getString(titleId);
        }
        return this;
    }

    public CallevikDialogBuilder setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Resolved immediately and, unlike setTitle(int), with no special case for zero.
     */
    public CallevikDialogBuilder setMessage(int contentId) {
        mContent = mContext.getString(contentId);
        return this;
    }

    public CallevikDialogBuilder setMessage(String content) {
        this.mContent = content;
        return this;
    }

    public CallevikDialogBuilder setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public CallevikDialogBuilder setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    /**
     * When true, create colours the negative button (slot 1) red; this has no effect if no
     * negative button was set.
     */
    public CallevikDialogBuilder setNegativeActionIsDestructive(boolean negativeActionIsDestructive) {
        mNegativeActionIsDestructive = negativeActionIsDestructive;
        return this;
    }

    public CallevikDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.mCancelListener = cancelListener;
        return this;
    }

    /**
     * The positive button takes slot 0; a text id of 0 or less leaves the button out in create.
     */
    public CallevikDialogBuilder setPositiveButton(@StringRes final int textId, final DialogInterface.OnClickListener onClickListener) {
        mButtons.set(0, Pair.<Integer, DialogInterface.OnClickListener>create(textId, onClickListener));
        return this;
    }

    public CallevikDialogBuilder setNegativeButton(@StringRes final int textId, final DialogInterface.OnClickListener onClickListener) {
        mButtons.set(1, Pair.<Integer, DialogInterface.OnClickListener>create(textId, onClickListener));
        return this;
    }

    /**
     * The neutral button takes slot 3, skipping the unused slot 2.
     */
    public CallevikDialogBuilder setNeutralButton(@StringRes final int textId, final DialogInterface.OnClickListener onClickListener) {
        mButtons.set(3, Pair.<Integer, DialogInterface.OnClickListener>create(textId, onClickListener));
        return this;
    }

    /**
     * Each call builds a new dialog from the current builder state, so setter calls made
     * afterwards only affect dialogs created later.
     */
    public AlertDialog create() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View customView = inflater.inflate(R.layout.custom_dialog, null, false);

        // A null or empty title hides the title view entirely rather than showing a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            customView.findViewById(android.R.id.title).setVisibility(View.GONE);
        } else {
            TextView tv = (TextView) customView.findViewById(android.R.id.title);
            tv.setText(mTitle);
        }

        if (TextUtils.isEmpty(mContent)) {
            customView.findViewById(android.R.id.message).setVisibility(View.GONE);
        } else {
            TextView vv = (TextView) customView.findViewById(android.R.id.message);
            vv.setText(mContent);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final AlertDialog dialog =
                builder.setView(customView)
                        .setCustomTitle(null)
                        .setCancelable(mCancelable)
                        .setIcon(mIcon)
                        .setOnCancelListener(mCancelListener)
                        .create();
        // Cancel on outside touch follows the same flag as setCancelable.
        dialog.setCanceledOnTouchOutside(mCancelable);

        final LinearLayout leafDialogButtonWrapper = (LinearLayout) customView.findViewById(R.id.custom_dialog_button_wrapper);
        // l is always 4 because the slot list has a fixed size; the wrapper must hold at least
        // four children, each a Button, or the lookup and cast below fail.
        final int l = mButtons.size();

        for (int i = 0; i < l; ++i) {
            final Pair<Integer, DialogInterface.OnClickListener> pair = mButtons.get(i);
            // Skips slot 2, which is null, and any slot still holding its default text id of 0.
            if (pair == null
                    || pair.first <= 0) {
                continue;
            }
            // Buttons are laid out in reverse order of the slots
            final Button button = (Button) leafDialogButtonWrapper.getChildAt(l - 1 - i);
            // With l = 4, slot 0 (positive) uses child 3, slot 1 (negative) uses child 2 and slot
            // 3 (neutral) uses child 0; child 1 is never touched.
            button.setVisibility(View.VISIBLE);
            button.setText(pair.first);
            if (i == 1 && mNegativeActionIsDestructive) {
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.common_callevik_red));
            }
            // The listener receives the slot index (0, 1 or 3) as which, not the platform's
            // negative BUTTON_ constants.
            final int which = i;
            button.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pair.second != null) {
                                pair.second.onClick(dialog, which);
                            }
                            // The listener may already have dismissed the dialog, so dismiss only
                            // runs if the dialog is still showing.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
        }
        return dialog;
    }

    /**
     * Returns the same dialog it shows.
     */
    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
