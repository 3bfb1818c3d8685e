/*
 * Gives typed access to three CustomTypeFaceTextView views of R.layout.settings_title_holder:
 * text1, text2 and a badge view named betaBadge. The static inflate methods pass that layout id to
 * ViewDataBinding.inflateInternal. A subclass finds the views and gives them to the protected
 * constructor, which keeps each in a final field for callers to read once inflate returns.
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

public abstract class SettingsTitleHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView betaBadge;

  @NonNull
  public final CustomTypeFaceTextView text1;

  @NonNull
  public final CustomTypeFaceTextView text2;

  /**
   * Views are taken in the order betaBadge, text1, text2. A subclass must supply them in that
   * order, and the final fields never change afterwards.
   */
  protected SettingsTitleHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView betaBadge, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betaBadge = betaBadge;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static SettingsTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so most callers only pass the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is tied to R.layout.settings_title_holder. All three fields must be
   * CustomTypeFaceTextView views in that layout.
   */
  @NonNull
  @Deprecated
  public static SettingsTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, LayoutInflater only reads layout parameters from root. With true,
    // the title row is added to root as it is inflated.
    return ViewDataBinding.<SettingsTitleHolderBinding>inflateInternal(inflater, R.layout.settings_title_holder, root, attachToRoot, bindingComponent);
  }

}
