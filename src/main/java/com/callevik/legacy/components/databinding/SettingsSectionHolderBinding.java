/*
 * Gives typed access to the two id'd views of R.layout.settings_section_holder: a
 * CustomTypeFaceTextView title and a LinearLayout named settingsList. The static inflate methods
 * hand that layout id to ViewDataBinding.inflateInternal. A subclass supplies the found views to
 * the protected constructor, which stores them in final fields for callers to read after inflate.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsSectionHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout settingsList;

  @NonNull
  public final CustomTypeFaceTextView settingsTitle;

  /**
   * The parameter order is settingsList, then settingsTitle. A subclass must pass its views in
   * that order, not in layout order.
   */
  protected SettingsSectionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout settingsList, CustomTypeFaceTextView settingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsList = settingsList;
    this.settingsTitle = settingsTitle;
  }

  @NonNull
  public static SettingsSectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component kept by DataBindingUtil, so no component needs to be
    // passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds R.layout.settings_section_holder. settingsList must be a LinearLayout in that layout.
   */
  @NonNull
  @Deprecated
  public static SettingsSectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters and the section is not
    // added. When it is true, the section is added to root directly.
    return ViewDataBinding.<SettingsSectionHolderBinding>inflateInternal(inflater, R.layout.settings_section_holder, root, attachToRoot, bindingComponent);
  }

}
