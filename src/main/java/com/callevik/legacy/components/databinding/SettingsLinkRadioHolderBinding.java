/*
 * Gives typed access to the four id'd views of R.layout.settings_link_radio_holder: three
 * CustomTypeFaceTextView texts and a RadioButton. The static inflate methods send that layout id
 * through ViewDataBinding.inflateInternal. A subclass passes the located views to the protected
 * constructor, which keeps each in a final field so callers read them directly after inflate.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsLinkRadioHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView callToAction;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Views arrive in alphabetical field order: callToAction, radio, subtitle, title. A subclass
   * must keep to this order, not to the layout's order.
   */
  protected SettingsLinkRadioHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView callToAction, RadioButton radio,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callToAction = callToAction;
    this.radio = radio;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static SettingsLinkRadioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, so most callers only pass the
    // inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds R.layout.settings_link_radio_holder. Its id'd views must have the types of these fields.
   */
  @NonNull
  @Deprecated
  public static SettingsLinkRadioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, LayoutInflater only takes layout parameters from root. With true,
    // the row is added to root as part of inflation.
    return ViewDataBinding.<SettingsLinkRadioHolderBinding>inflateInternal(inflater, R.layout.settings_link_radio_holder, root, attachToRoot, bindingComponent);
  }

}
