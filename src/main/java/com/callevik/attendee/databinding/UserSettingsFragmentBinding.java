/*
 * Holds typed references to the user settings screen's views: a toolbar, a scroll view with
 * wrapper and account group, section text views, a version label and a set of settings buttons.
 * The protected constructor hands component, root and observed-field count to ViewDataBinding and
 * stores each view once; inflate builds an instance from R.layout.user_settings_fragment, the
 * three-argument form supplying DataBindingUtil's default component.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView about;

  @NonNull
  public final LinearLayout accountGroup;

  @NonNull
  public final CustomTypeFaceTextView accountTitle;

  @NonNull
  public final CustomTypeFaceTextView profileHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTypeFaceButton settingsAcknowledgements;

  @NonNull
  public final CustomTypeFaceButton settingsEmail;

  @NonNull
  public final CustomTypeFaceButton settingsFeedback;

  @NonNull
  public final CustomTypeFaceButton settingsHelp;

  @NonNull
  public final CustomTypeFaceButton settingsLegal;

  @NonNull
  public final CustomTypeFaceButton settingsPush;

  @NonNull
  public final CustomTypeFaceButton settingsRate;
  @NonNull
  public final CustomTypeFaceButton settingsSocial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTypeFaceTextView versionText;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Parameters are in alphabetical field order, so the sixteen views must be passed in that order
   * rather than their layout order; swapping two same-typed buttons would compile yet bind the
   * wrong view.
   */
  protected UserSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView about, LinearLayout accountGroup,
      CustomTypeFaceTextView accountTitle, CustomTypeFaceTextView profileHeader,
      ScrollView scrollView, CustomTypeFaceButton settingsAcknowledgements,
      CustomTypeFaceButton settingsEmail, CustomTypeFaceButton settingsFeedback,
      CustomTypeFaceButton settingsHelp, CustomTypeFaceButton settingsLegal,
      CustomTypeFaceButton settingsPush, CustomTypeFaceButton settingsRate,
      CustomTypeFaceButton settingsSocial, Toolbar toolbar,
      CustomTypeFaceTextView versionText, LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.accountGroup = accountGroup;
    this.accountTitle = accountTitle;
    this.profileHeader = profileHeader;
    this.scrollView = scrollView;
    this.settingsAcknowledgements = settingsAcknowledgements;
    this.settingsEmail = settingsEmail;
    this.settingsFeedback = settingsFeedback;
    this.settingsHelp = settingsHelp;
    this.settingsLegal = settingsLegal;
    this.settingsPush = settingsPush;
    this.settingsRate = settingsRate;
    this.settingsSocial = settingsSocial;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.wrapper = wrapper;
  }

  @NonNull
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true; the
    // cast fails with ClassCastException if that layout's binding is not this type.
    return (UserSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_settings_fragment, root, attachToRoot, component);
  }
}
