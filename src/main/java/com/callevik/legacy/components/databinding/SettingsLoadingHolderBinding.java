/*
 * Gives typed access to the single id'd view of R.layout.settings_loading_holder, a
 * CustomTypeFaceTextView named text1. The static inflate methods hand that layout id to
 * ViewDataBinding.inflateInternal. A subclass finds the view and passes it to the protected
 * constructor, which stores it in a final field.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsLoadingHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView text1;

  /**
   * The single view is passed in already found by the subclass, and the final field keeps it for
   * the life of the binding.
   */
  protected SettingsLoadingHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static SettingsLoadingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil, so a caller need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps R.layout.settings_loading_holder, whose text1 must be a CustomTypeFaceTextView.
   */
  @NonNull
  @Deprecated
  public static SettingsLoadingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters and the row stays detached.
    // When it is true, the row is added to root.
    return ViewDataBinding.<SettingsLoadingHolderBinding>inflateInternal(inflater, R.layout.settings_loading_holder, root, attachToRoot, bindingComponent);
  }

}
