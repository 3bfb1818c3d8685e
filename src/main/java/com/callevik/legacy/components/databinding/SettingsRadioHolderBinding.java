/*
 * Gives typed access to the three id'd views of R.layout.settings_radio_holder: a RadioButton and
 * two CustomTypeFaceTextView texts. The static inflate methods route that layout id through
 * ViewDataBinding.inflateInternal. A subclass passes the located views to the protected
 * constructor, which keeps each in a final field for direct reads after inflate.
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

public abstract class SettingsRadioHolderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final CustomTypeFaceTextView text1;

  @NonNull
  public final CustomTypeFaceTextView text2;

  /**
   * Views arrive in the order radio, text1, text2, and a subclass must follow it regardless of
   * where they sit in the layout.
   */
  protected SettingsRadioHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radio, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio = radio;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static SettingsRadioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component can use this
    // shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds R.layout.settings_radio_holder. The field types must match its views.
   */
  @NonNull
  @Deprecated
  public static SettingsRadioHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added. With
    // true, it is added during inflation.
    return ViewDataBinding.<SettingsRadioHolderBinding>inflateInternal(inflater, R.layout.settings_radio_holder, root, attachToRoot, bindingComponent);
  }

}
