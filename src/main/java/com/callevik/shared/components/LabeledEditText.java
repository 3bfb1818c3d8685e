/*
 * An EditText that draws its own floating label above the field and an underline below it. Under
 * that is a row holding an error, an info message or a blank placeholder, plus a
 * remaining-character counter when a max length is set. onMeasure builds the StaticLayouts for the
 * label, info row and counter and grows the height to hold them. onDraw uses those layouts, so a
 * measure pass must come before drawing. Setters only store their value and call requestLayout, as
 * do text changes while a max length is set, so each change reaches the screen through a new
 * measure. Paint colors are recomputed from focus, error, enabled state and text length in both
 * measure and draw.
 */
package com.callevik.shared.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.callevik.shared.R;
import com.callevik.shared.utilities.ResUtils;
import com.callevik.shared.utilities.TypeFaceFactory;

import java.text.NumberFormat;
import java.util.Locale;

public class LabeledEditText extends CustomTypeFaceEditText {

    // Floating label
    private CharSequence mLabel = null;
    /**
     * Built in onMeasure from mLabel and drawn at the top-left of the content area.
     */
    private StaticLayout mLabelLayout;
    @NonNull private TextPaint mLabelPaint;
    @NonNull private Paint mUnderlinePaint;

    @ColorInt
    private int mFocusColor;

    // Info text
    @Nullable private CharSequence mInfoText = null;
    /**
     * Null only when there is no error, no info text and errors are disabled.
     */
    @Nullable private StaticLayout mInfoLayout;
    @NonNull private TextPaint mInfoPaint;

    // Max Length
    private int mMaxLength;
    /**
     * When false, the counter is still drawn but no LengthFilter stops input, so the remaining
     * count can go negative.
     */
    private boolean mMaxLengthEnforced;
    @NonNull private TextPaint mMaxCharacterPaint;
    /**
     * Null whenever the max length is 0 or less.
     */
    @Nullable private StaticLayout mMaxLengthLayout;

    // Error
    @Nullable private CharSequence mError = null;
    /**
     * When true and no message is set, a one-space info line still takes up room. This way a later
     * error does not change the view height.
     */
    private boolean mErrorEnabled = true;

    public LabeledEditText(final Context context) {
        super(context);
        init(context, null);
    }

    public LabeledEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabeledEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {

        if (context == null) {
            return;
        }

        // Remove the underline built into EditText
        setBackground(null);

        // Layout this view
        setPadding(getPaddingLeft(),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()),
            getPaddingRight(),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics())
        );
        // Turns off horizontal scrolling so long input wraps onto further lines instead of
        // scrolling sideways.
        setHorizontallyScrolling(false);
        setMaxLines(1000);

        mFocusColor = ResUtils.getAttribute(getContext(), R.attr.colorControlActivated);

        // For use drawing the floating label
        mLabelPaint = new TextPaint();
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setTextSize(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics())
        );
        mLabelPaint.setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(),
            TypeFaceFactory.FontWeight.REGULAR));

        // For use drawing the info TextView
        mInfoPaint = new TextPaint();
        mInfoPaint.setAntiAlias(true);
        mInfoPaint.setTextSize(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())
        );
        mInfoPaint.setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(),
            TypeFaceFactory.FontWeight.REGULAR));

        // Paints for max length text
        mMaxCharacterPaint = new TextPaint();
        mMaxCharacterPaint.setAntiAlias(true);
        mMaxCharacterPaint.setTextSize(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())
        );
        mMaxCharacterPaint.setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(),
            TypeFaceFactory.FontWeight.BOLD));

        // For use drawing the underline
        mUnderlinePaint = new Paint();
        mUnderlinePaint.setStyle(Paint.Style.FILL);

        // Without attributes, the label, error and info stay null, errors stay enabled, and
        // mMaxLength stays 0, meaning no counter.
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabeledEditText);
            mLabel = a.getString(R.styleable.LabeledEditText_android_label);
            mError = a.getString(R.styleable.LabeledEditText_error);
            mInfoText = a.getString(R.styleable.LabeledEditText_infoText);
            mErrorEnabled = a.getBoolean(R.styleable.LabeledEditText_errorEnabled, true);
            // A maxLength of 0 means no limit. Enforcement is on when the attribute is absent.
            setMaxLength(
                a.getInt(R.styleable.LabeledEditText_android_maxLength, 0),
                a.getBoolean(R.styleable.LabeledEditText_maxLengthEnforced, true)
            );
            a.recycle();
        }
    }

    /**
     * Returns only the stored message. The TextView error state is not consulted.
     */
    @Override
    public CharSequence getError() {
        return mError;
    }

    public void setError(final @StringRes int errorResId) {
        mError = getContext().getString(errorResId);
        requestLayout();
    }

    /**
     * Does not call the superclass, so TextView's own error display is not used. The message is
     * drawn in the info row instead and takes priority over the info text. Null clears it.
     */
    @Override
    public void setError(@Nullable CharSequence error) {
        mError = error;
        requestLayout();
    }

    public void setInfoText(final @StringRes int infoTextResId) {
        mInfoText = getContext().getString(infoTextResId);
        requestLayout();
    }

    public void setInfoText(@Nullable CharSequence infoText) {
        mInfoText = infoText;
        requestLayout();
    }

    public void setLabel(final @StringRes int labelResId) {
        mLabel = getContext().getString(labelResId);
        requestLayout();
    }

    public void setLabel(@Nullable CharSequence label) {
        mLabel = label;
        requestLayout();
    }

    /**
     * A non-null prefix becomes a TextDrawable built from the current typeface, default text color
     * and text size. It is set as the left compound drawable with 2dp of padding before the text.
     * Null clears all four compound drawables, not just the left one.
     */
    public void setPrefix(String prefix) {
        if (prefix == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable price = new TextDrawable(
                prefix,
                getTypeface(),
                getTextColors().getDefaultColor(),
                getTextSize()
            );
            setCompoundDrawablesWithIntrinsicBounds(price, null, null, null);
            setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 2));
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The EditText measures first. Its measured height is then raised to at least the resource
        // minimum, and the extra rows are added on top of that.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int contentW = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        final int actualH = Math.max(
             getMeasuredHeight(),
             getResources().getDimensionPixelSize(R.dimen.labeled_edit_text_field_height)
        );

        updatePaintColors();

        // update the label and info layouts
        {
            // A null label becomes a single space, so the layout still has one line of height and
            // the field text sits in the same place with or without a label. The label is
            // upper-cased using the default locale.
            mLabelLayout = new StaticLayout(
                (mLabel == null) ? " " : mLabel.toString().toUpperCase(Locale.getDefault()),
                mLabelPaint,
                contentW,
                Layout.Alignment.ALIGN_NORMAL,
                1.f, 0.05f, false
            );

            // Picks the info row text in this order: the error, then the info text, then a blank
            // line reserved while errors are enabled, and otherwise no row at all.
            String infoText;
            if (mError != null) {
                infoText = mError.toString();
            } else if (mInfoText != null) {
                infoText = mInfoText.toString();
            } else if (mErrorEnabled) {
                infoText = " ";
            } else {
                infoText = null;
            }
            if (infoText == null) {
                mInfoLayout = null;
            } else {
                mInfoLayout = new StaticLayout(
                    infoText,
                    mInfoPaint,
                    contentW,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.f, 0f,
                    false
                );
            }

            // Set up Max Length Layout
            if (getMaxLength() > 0) {
                // Remaining characters. For example, max 140 with 150 typed (possible only when
                // not enforced) gives -10. The number is formatted with the default locale's
                // number format and drawn against the opposite edge.
                int yPosition = getMaxLength() - getText().toString().length();
                mMaxLengthLayout = new StaticLayout(
                    NumberFormat.getInstance().format(yPosition),
                    mMaxCharacterPaint,
                    contentW,
                    Layout.Alignment.ALIGN_OPPOSITE,
                    1.f, 0f,
                    false
                );
            } else {
                mMaxLengthLayout = null;
            }

            // With an EXACTLY height spec, the parent's size is kept and the label and info rows
            // must fit inside it. Otherwise the height is the label height plus the field height
            // plus the info row height.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                setMeasuredDimension(
                    getMeasuredWidth(),
                    mLabelLayout.getHeight() + actualH + getInfoHeight()
                );
            }
        }
    }

    /**
     * setFilters replaces every input filter on the view, so any filter added earlier is dropped,
     * in the no-limit case as well.
     */
    public void setMaxLength(int maxLength, boolean enforced) {
        mMaxLength = maxLength;
        mMaxLengthEnforced = enforced;
        if (mMaxLength == 0 || !enforced) {
            setFilters(new InputFilter[] {});
        } else {
            setFilters(new InputFilter[] {new InputFilter.LengthFilter(mMaxLength)});
        }
        requestLayout();
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    public boolean isMaxLengthEnforced() {
        return mMaxLengthEnforced;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only the counter depends on text length, so re-measuring is skipped when there is no max
        // length.
        if (getMaxLength() > 0) {
            requestLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        updatePaintColors();

        // Draw custom elements like the label, info text, and underline
        final float density = getResources().getDisplayMetrics().density;
        // The underline is 2dp thick when focused and 1dp otherwise, rounded to pixels. At density
        // 2.0 that is 4px or 2px.
        final int lineDiff = Math.round((isFocused() ? 2 : 1) * density);
        final int infoHeight = getInfoHeight();

        // Top of the underline, placed so its bottom edge meets the top of the info row.
        final int underlineH = getMeasuredHeight() - infoHeight - lineDiff;
        canvas.drawRect(
            getPaddingLeft(),
            underlineH,
            getMeasuredWidth() - getPaddingRight(),
            underlineH + lineDiff,
            mUnderlinePaint
        );

        canvas.save();
        canvas.translate(getPaddingLeft(), 0);
        // mLabelLayout is created in onMeasure, so this assumes the view was measured before it is
        // drawn.
        mLabelLayout.draw(canvas);
        canvas.restore();

        // for vertical center, offset the field text by the difference in label and info height
        final int inheritOffset = (
            getPaddingTop() +
            mLabelLayout.getHeight() -
            infoHeight -
            getPaddingBottom()
        ) / 2;

        // The info text and the counter are both drawn from the same offset above the bottom. The
        // counter's opposite alignment keeps the two on one row.
        canvas.save();
        canvas.translate(getPaddingLeft(), canvas.getHeight() - infoHeight);

        if (mInfoLayout != null) {
            mInfoLayout.draw(canvas);
        }

        // Draw max length text
        if (mMaxLengthLayout != null) {
            mMaxLengthLayout.draw(canvas);
        }

        canvas.restore();

        canvas.save();
        // Shifts the EditText's own drawing by the offset computed above. With paddingTop 10,
        // label height 30, info height 34 and paddingBottom 12, the offset is (10+30-34-12)/2 =
        // -3, moving the text up 3px.
        canvas.translate(0, inheritOffset);
        // The superclass draws last, so the typed text paints over the label, underline and info
        // row where they overlap.
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // If there is an onClickListener, disallow the view from taking focus
        // and allow it to be clickable.
        setFocusable(l == null);
        // A non-null listener makes the field unfocusable but clickable. Passing null makes it
        // focusable again and drops clickability.
        setClickable(l != null);
        super.setOnClickListener(l);
    }

    /**
     * Height of the bottom row: the taller of the info layout and the counter, or 0 when neither
     * exists.
     */
    private int getInfoHeight() {
        return Math.max(
            (mInfoLayout == null) ? 0 : mInfoLayout.getHeight(),
            (mMaxLengthLayout != null) ? mMaxLengthLayout.getHeight() : 0
        );
    }

    /**
     * Only sets paint colors and re-lays out nothing. Info text color depends on whether an error
     * is set. Label color checks focus with an error, then focus, then empty text. Underline color
     * checks disabled first, then error, then focus.
     */
    private void updatePaintColors() {

        // Set info paint
        if (mError != null) {
            mInfoPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorStyleGuideTertiary));
        } else {
            mInfoPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color_tertiary));
        }

        // Set label paint
        if (isFocused() && mError != null) {
            mLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorStyleGuideTertiary));
        } else if (isFocused()) {
            mLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.styleguide_primary_color));
        } else if (getText().toString().isEmpty()) {
            mLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        } else {
            mLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color_tertiary));
        }

        // Set the underline paint
        if (!isEnabled()) {
            mUnderlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.medium_rare));
        } else if (mError != null) {
            mUnderlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.styleguide_tertiary_color));
        } else if (isFocused()) {
            mUnderlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.styleguide_primary_color));
        } else {
            mUnderlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.medium));
        }

        // Set the max length paint
        int yPosition = getMaxLength() - getText().toString().length();
        if (yPosition < 0) {
            mMaxCharacterPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorStyleGuideTertiary));
        } else if (isFocused()){
            mMaxCharacterPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColorStyleGuidePrimary));
        } else {
            mMaxCharacterPaint.setColor(0);
        }
    }
}
