/*
 * A vertical pair of TextViews, a title over a value. The pair is inflated from a layout into this
 * view and found by the platform ids text1 and text2. XML attributes set both texts plus the
 * value's size and color, while the setters change only the value.
 */
package com.callevik.shared.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevik.shared.R;

public class LabeledValue extends LinearLayout {

    TextView mTitle;
    TextView mValue;

    public LabeledValue(Context context) {
        super(context);
        init(null);
    }

    public LabeledValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabeledValue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.labeled_value, this, true);

        mTitle = (TextView) findViewById(android.R.id.text1);
        mValue = (TextView) findViewById(android.R.id.text2);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabeledValue);
            mTitle.setText(a.getString(R.styleable.LabeledValue_android_label));
            mValue.setText(a.getString(R.styleable.LabeledValue_android_text));

            // Size and color are applied only when set. A size of 0 or less, or a color of 0,
            // leaves the layout's own values, so an explicit fully transparent color is ignored
            // too.
            float textSize = a.getDimension(R.styleable.LabeledValue_android_textSize, 0f);
            if (textSize > 0f) {
                mValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            int textColor = a.getColor(R.styleable.LabeledValue_android_textColor, 0);
            if (textColor != 0) {
                mValue.setTextColor(textColor);
            }

            // The 1.1x line spacing applies only when the view was created with attributes.
            mValue.setLineSpacing(0, 1.1f);
            a.recycle();
        }
    }

    /**
     * Only the value text changes. The title is set only from XML.
     */
    public void setText(String value) {
        mValue.setText(value);
    }

    public void setText(@StringRes int value) {
        mValue.setText(value);
    }
}
