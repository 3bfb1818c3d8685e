/*
 * Wraps an EditText with a label above it and an error text below it, all inflated from one
 * layout. updateState recolors the label and tints the EditText background. It uses the focus
 * color while the field is focused and the normal control color otherwise. When the error text is
 * not empty, the background takes the error color. Every setter for text, hint, label, error and
 * input settings calls updateState afterwards, as do focus changes and the drawable-state
 * callbacks, so the colors follow the current state. XML attributes supply the initial hint, text,
 * label and an extra end indent.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevik.attendee.utils.ResUtils;
import com.callevik.ngapi.R;

/**
 * A view composed of three elements, an {@code EditText}, a label above, and optionally an error
 * below. It handles updating the colors based on whether the {@code EditText} is focused or has an
 * error.
 */
public class LabeledEditText extends FrameLayout {
    /**
     * These three colors are resolved once in init and then read by updateState.
     */
    @ColorInt
    private int mDefaultColor;
    @ColorInt
    private int mErrorColor;
    @ColorInt
    private int mFocusColor;

    private TextView mErrorView;
    private TextView mLabel;
    private EditText mEditText;
    /**
     * updateState tints this drawable. Because it is mutated before wrapping, the tint does not
     * spread to other views that share the same background state.
     */
    private Drawable mDefaultEditTextBackgroundDrawable;

    public LabeledEditText(Context context) {
        this(context, null);
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // All inflation, view lookup and color setup happen only when the context is non-null;
        // otherwise the view fields stay unset.
        if(context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            View rootView = inflater.inflate(R.layout.labeled_edit_text, this, true);

            mLabel = (TextView) rootView.findViewById(R.id.label);
            mEditText = (EditText) rootView.findViewById(R.id.edit_text);
            // A focus change in either direction recolors the label and the background.
            mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    updateState();
                }
            });
            mErrorView = (TextView) rootView.findViewById(R.id.error);

            mDefaultEditTextBackgroundDrawable =
                    DrawableCompat.wrap(mEditText.getBackground().mutate()); // Wrap the background.

            // colorControlNormal and colorControlActivated come from the current theme, while the
            // error color comes from a fixed color resource.
            mDefaultColor = ResUtils.getAttribute(getContext(), R.attr.colorControlNormal);
            mErrorColor = context.getResources().getColor(R.color.styleguide_tertiary_color);
            mFocusColor = ResUtils.getAttribute(getContext(), R.attr.colorControlActivated);

            // The error text keeps the error color; only the label and the background change with
            // state.
            mErrorView.setTextColor(mErrorColor);

            //region Parse XML Parameters
            if (attrs != null) {
                // This block runs after the views and colors are set up, because setHint, setText
                // and setLabel call updateState, which reads them.
                TypedArray a = getContext()
                        .obtainStyledAttributes(attrs, R.styleable.LabeledEditText);

                // Set the EditText hint and text from the attrs, then update the colors.
                setHint(a.getString(R.styleable.LabeledEditText_android_hint));
                setText(a.getString(R.styleable.LabeledEditText_android_text));

                // Set the label text from attrs.
                setLabel(a.getString(R.styleable.LabeledEditText_label));

                // Add the end indent from attrs to the end padding.
                int paddingStart = mEditText.getPaddingStart();
                int paddingTop = mEditText.getPaddingTop();
                int paddingEnd = mEditText.getPaddingEnd();
                // indentEnd is added to the existing end padding while the other three sides are
                // kept. For example, an end padding of 8px plus an indentEnd of 16px gives 24px.
                int paddingRight = a.getDimensionPixelOffset(R.styleable.LabeledEditText_indentEnd, 0);
                int paddingBottom = mEditText.getPaddingBottom();
                mEditText.setPaddingRelative(paddingStart, paddingTop, paddingEnd + paddingRight, paddingBottom);

                // The TypedArray is released here and must not be read after this line.
                a.recycle();
            }
            //endregion
        }
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        updateState();
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setHint(@StringRes int resId) {
        mEditText.setHint(resId);
        updateState();
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
        updateState();
    }

    public void setError(@StringRes int resId) {
        mErrorView.setText(resId);
        updateState();
    }

    public void setError(@Nullable CharSequence error) {
        mErrorView.setText(error);
        updateState();
    }

    public void setLabel(@StringRes int resId) {
        mLabel.setText(resId);
        updateState();
    }

    public void setLabel(@Nullable CharSequence label) {
        mLabel.setText(label);
        updateState();
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
        updateState();
    }

    public void setSingleLine(boolean singleLine) {
        mEditText.setSingleLine(singleLine);
        updateState();
    }

    public void setMaxLines(int maxLines) {
        mEditText.setMaxLines(maxLines);
        updateState();
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        mEditText.removeTextChangedListener(textWatcher);
    }

    /**
     * Both refresh paths recolor first and then defer to the superclass, so framework-driven state
     * updates keep the label and background in step.
     */
    @Override
    public void refreshDrawableState() {
        updateState();
        super.refreshDrawableState();
    }

    @Override
    public void drawableStateChanged() {
        updateState();
        super.drawableStateChanged();
    }

    /**
     * Focus is checked first, and the error check then overrides only the background tint. The
     * label keeps the focus or default color even when an error is shown. For example, a focused
     * field with the error text "Required" gets a focus-colored label and an error-colored
     * background.
     */
    private void updateState() {
        if (mEditText.hasFocus()) {
            mLabel.setTextColor(mFocusColor);
            DrawableCompat.setTint(mDefaultEditTextBackgroundDrawable, mFocusColor);
        } else {
            mLabel.setTextColor(mDefaultColor);
            DrawableCompat.setTint(mDefaultEditTextBackgroundDrawable, mDefaultColor);
        }
        if (!TextUtils.isEmpty(mErrorView.getText())) {
            DrawableCompat.setTint(mDefaultEditTextBackgroundDrawable, mErrorColor);
        }
    }
}
