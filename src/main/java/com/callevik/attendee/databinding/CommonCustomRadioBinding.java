/*
 * Holds final references to the views of a custom radio layout: an AppCompatRadioButton, title and
 * text labels, and a LinearLayout named textWrapper. It declares no inflate method;
 * CommonCustomRadioBindingImpl builds it from the layout's root views and passes them to the
 * protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonCustomRadioBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatRadioButton customRadio;

  @NonNull
  public final CustomTypeFaceTextView text;

  @NonNull
  public final LinearLayout textWrapper;

  @NonNull
  public final CustomTypeFaceTextView title;

  protected CommonCustomRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton customRadio, CustomTypeFaceTextView text, LinearLayout textWrapper,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customRadio = customRadio;
    this.text = text;
    this.textWrapper = textWrapper;
    this.title = title;
  }
}
