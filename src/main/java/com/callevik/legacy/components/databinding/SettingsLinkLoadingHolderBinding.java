/*
 * Gives typed access to the four id'd views of R.layout.settings_link_loading_holder: title,
 * subtitle and call-to-action texts plus a LoadingView. The static inflate methods pass that
 * layout id to ViewDataBinding.inflateInternal. A subclass then supplies the found views to the
 * protected constructor, which stores each in a final field. The views are read straight from
 * these fields once inflate returns.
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
import com.callevik.legacy.components.ui.LoadingView;

public abstract class SettingsLinkLoadingHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView callToAction;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Parameters are taken in alphabetical field order: callToAction, loadingView, subtitle, title.
   * A subclass must pass its views in this order, whatever their order in the layout.
   */
  protected SettingsLinkLoadingHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView callToAction, LoadingView loadingView,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callToAction = callToAction;
    this.loadingView = loadingView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static SettingsLinkLoadingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component kept by DataBindingUtil, so a caller with no custom component can
    // use this shorter overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps the views of R.layout.settings_link_loading_holder. The field types must match that
   * layout's views.
   */
  @NonNull
  @Deprecated
  public static SettingsLinkLoadingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated row is not
    // added to it. When it is true, the row joins root immediately.
    return ViewDataBinding.<SettingsLinkLoadingHolderBinding>inflateInternal(inflater, R.layout.settings_link_loading_holder, root, attachToRoot, bindingComponent);
  }

}
