/*
 * Clickable row that inflates a layout with a title, a text line and three state indicators (a
 * check box, a switch and a rotating reveal arrow) and exposes them as one Checkable. The check
 * box holds the checked state; setChecked mirrors it onto the switch and turns the arrow,
 * animating once the view is laid out. XML attributes pick which single indicator is shown and set
 * text, title, icon and text color. A click plays a check or uncheck sound, toggles, then calls
 * any listener given to setOnClickListener.
 */
package com.callevik.attendee.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callevik.attendee.utils.MediaManager;
import com.callevik.attendee.utils.ResUtils;
import com.callevik.ngapi.R;

public class CustomTypeFaceCheckBox extends FrameLayout implements Checkable {
    CustomTypeFaceTextView mTitleView;
    CustomTypeFaceTextView mTextView;
    CheckBox mCheckBox;
    SwitchCompat mSwitch;
    ImageView mReveal;
    /**
     * Listener from setOnClickListener, called after the internal click handler has toggled the
     * state.
     */
    View.OnClickListener mClickListener;

    public CustomTypeFaceCheckBox(Context context) {
        super(context);
        init(null);
    }

    public CustomTypeFaceCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTypeFaceCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_typeface_checkbox, this, true);
        mTitleView = (CustomTypeFaceTextView) findViewById(android.R.id.title);
        mTextView = (CustomTypeFaceTextView) findViewById(android.R.id.text1);
        mCheckBox = (CheckBox) findViewById(android.R.id.checkbox);
        mSwitch = (SwitchCompat) findViewById(R.id.custom_switch);
        mReveal = (ImageView) findViewById(R.id.custom_reveal);

        setForeground(ContextCompat.getDrawable(getContext(),
                                                ResUtils.getDrawable(getContext(), android.R.attr.selectableItemBackground)));
        setClickable(true);

        setMinimumHeight(getContext().getResources()
                                     .getDimensionPixelSize(R.dimen.min_clickable_height));
        // Pushes the check box's initial state onto the switch and the arrow so all three agree
        // from the start.
        setChecked(isChecked());

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceCheckBox);
            ColorStateList color = a.getColorStateList(R.styleable.CustomTypeFaceCheckBox_textColor);
            if (color != null) {
                mTextView.setTextColor(color);
                mTextView.setDrawablesTintColor(color);
            }

            mTextView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.CustomTypeFaceCheckBox_icon),
                                                              null,
                                                              null,
                                                              null);

            mTextView.setText(a.getString(R.styleable.CustomTypeFaceCheckBox_text));
            setTitle(a.getString(R.styleable.CustomTypeFaceCheckBox_title));

            // All indicators are hidden first so the drawable attribute shows exactly one: 0 (the
            // default) the check box, 1 the switch, 2 the reveal arrow; any other value shows
            // none.
            mCheckBox.setVisibility(View.GONE);
            mSwitch.setVisibility(View.GONE);
            mReveal.setVisibility(View.GONE);
            switch (a.getInt(R.styleable.CustomTypeFaceCheckBox_drawable, 0)) {
            case 0:
                mCheckBox.setVisibility(View.VISIBLE);
                break;

            case 1:
                mSwitch.setVisibility(View.VISIBLE);
                break;

            case 2:
                mReveal.setVisibility(View.VISIBLE);
                break;

            default:
                break;
            }

            a.recycle();
        }

        // The internal listener goes to super because setOnClickListener below only stores the
        // caller's listener; that keeps sound and toggling in place whatever listener is set
        // later.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaManager.getInstance()
                            .play(v.getContext(),
                                  isChecked() ? R.raw.sound_uncheck : R.raw.sound_check);
                toggle();

                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public boolean isChecked() {
        // The check box is the single source of truth; the switch and arrow only mirror it.
        return mCheckBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
        mSwitch.setChecked(checked);

        // A RotateDrawable maps levels 0 to 10000 onto its rotation range, so checked shows one
        // end and unchecked the other.
        int level = checked ? 0 : 10000;
        // Assumes the reveal view holds a RotateDrawable; anything else fails this cast on every
        // setChecked, including the one in init.
        RotateDrawable arrow = (RotateDrawable) mReveal.getDrawable();
        // isLaidOut needs API 19; before layout (as during init) or on older versions, the level
        // jumps without animation.
        if (Build.VERSION.SDK_INT >= 19 && isLaidOut()) {
            ObjectAnimator animator = ObjectAnimator.ofInt(arrow,
                "level",
                arrow.getLevel(),
                level
            );
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        } else {
            arrow.setLevel(level);
        }
    }

    public void setTitle(String title) {
        if (title == null) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }
    }

    public void setText(String str) {
        mTextView.setText(str);
    }

    public void setText(@StringRes int resId) {
        mTextView.setText(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mCheckBox.setEnabled(enabled);
        mSwitch.setEnabled(enabled);
        // Only the arrow and text line are dimmed to 30%; the title stays at full opacity, while
        // the check box and switch are disabled directly.
        mReveal.setAlpha(enabled ? 1.0f : 0.3f);
        mTextView.setAlpha(enabled ? 1.0f : 0.3f);
    }
}
