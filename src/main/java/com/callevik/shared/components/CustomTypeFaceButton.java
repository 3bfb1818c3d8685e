/*
 * A button subclass that adds no behavior: each constructor passes its arguments straight to
 * AppCompatButton, so it acts exactly like that button wherever layouts use it.
 */
package com.callevik.shared.components;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CustomTypeFaceButton extends AppCompatButton {

    public CustomTypeFaceButton(Context context) {
        super(context);
    }

    public CustomTypeFaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTypeFaceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
