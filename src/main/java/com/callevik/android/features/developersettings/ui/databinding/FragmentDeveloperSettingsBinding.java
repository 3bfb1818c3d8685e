/*
 * Gives typed access to the fragment_developer_settings layout, whose only exposed child is the
 * ComposeView held in layout. The three-argument inflate fills in DataBindingUtil's default
 * binding component and delegates to the four-argument one. That one passes the layout id to
 * ViewDataBinding.inflateInternal, and the concrete subclass created there hands the ComposeView
 * to the protected constructor.
 */
package com.callevik.android.features.developersettings.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.developersettings.ui.R;

/**
 * Binding of fragment_developer_settings: a root that holds the ComposeView the screen draws into.
 */
public abstract class FragmentDeveloperSettingsBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor, from the view mapped to the layout's layout id.
   */
  @NonNull
  public final ComposeView layout;

  protected FragmentDeveloperSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static FragmentDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeveloperSettingsBinding>inflateInternal(inflater, R.layout.fragment_developer_settings, root, attachToRoot, component);
  }
}
