/*
 * A FrameLayout that inflates an icon and an inner layout, then sends every later child, including
 * those declared in XML, into the inner layout. init reads the icon, an optional tint and an icon
 * gravity from styled attributes. It then moves the frame's top and bottom padding onto the inner
 * layout.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callevik.attendee.R;

public class LinearLayoutWithIcon extends FrameLayout {

    private ImageView mIconView;
    private ViewGroup mInner;

    public LinearLayoutWithIcon(Context context) {
        super(context);
        init(null);
    }

    public LinearLayoutWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LinearLayoutWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.linear_layout_with_icon, this, true);

        mIconView = (ImageView) findViewById(R.id.icon);
        mInner = (ViewGroup) findViewById(R.id.inner_layout);

        // Index 0 is the icon drawable, 1 its tint list and 2 the icon gravity. With a null
        // attribute set, all three fall back to their defaults.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.LinearLayoutWithIcon);
        ColorStateList tint = typedArray.getColorStateList(1);
        Drawable icon = typedArray.getDrawable(0);
        if (tint != null && icon != null) {
            // mutate keeps the tint from reaching other users of the same drawable resource.
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTintList(icon, tint);
        }
        mIconView.setImageDrawable(icon);

        // set its position
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIconView.getLayoutParams();

        // Gravity 0, the default, puts the icon at the top centre; 1 centres it. Any other value
        // keeps the gravity from the inflated layout.
        int iconGravity = typedArray.getInt(2, 0);
        switch (iconGravity) {
            case 0: // top, centered horizontally
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
            case 1:
                params.gravity = Gravity.CENTER;
                break;
        }

        mIconView.setLayoutParams(params);
        mInner.setPadding(
                mInner.getPaddingLeft(),
                getPaddingTop(),
                mIconView.getPaddingRight(),
                getPaddingBottom()
        );

        // Top and bottom padding now live on the inner layout, so they are cleared here to avoid
        // applying them twice.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);

        typedArray.recycle();
    }

    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        // mInner is still null while init inflates the frame's own layout, so those views attach
        // to the frame itself. Every child added later goes to mInner.
        if (mInner != null) {
            mInner.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
