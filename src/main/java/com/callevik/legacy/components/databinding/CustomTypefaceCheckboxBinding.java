/*
 * Holds typed references to a checkbox, a radio button, a reveal image, a switch and two text
 * views from one layout. The protected constructor only stores what a subclass passes in, and this
 * class has no inflate method, so instances are always created through a subclass.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CustomTypefaceCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final AppCompatRadioButton customRadio;
    @NonNull
    public final ImageView customReveal;
    @NonNull
    public final SwitchCompat customSwitch;
    @NonNull
    public final CustomTypeFaceTextView text;
    @NonNull
    public final CustomTypeFaceTextView title;

    /**
     * Parameter order is checkbox, radio, reveal, switch, text, title; the subclass supplies these
     * from its binding slots in this order, which differs from slot order.
     */
    protected CustomTypefaceCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox, AppCompatRadioButton customRadio, ImageView customReveal, SwitchCompat customSwitch, CustomTypeFaceTextView text, CustomTypeFaceTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.customRadio = customRadio;
        this.customReveal = customReveal;
        this.customSwitch = customSwitch;
        this.text = text;
        this.title = title;
    }
}
