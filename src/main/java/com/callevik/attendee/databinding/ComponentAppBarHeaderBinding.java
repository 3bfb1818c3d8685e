/*
 * Holds typed references to the app bar header layout's views: a toolbar, a collapsing toolbar,
 * tabs, a collapsable content group and text views. The protected constructor stores each view
 * once, and the static inflate methods build an instance from R.layout.component_app_bar_header,
 * the three-argument form supplying DataBindingUtil's default component to the four-argument one.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ComponentAppBarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout collapsableContent;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustomTypeFaceTextView label;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final UnderlineTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical field order; the first three arguments go straight to the
   * ViewDataBinding base.
   */
  protected ComponentAppBarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout collapsableContent, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CustomTypeFaceTextView label, CustomTypeFaceTextView subtitle, TabLayout tabs,
      UnderlineTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsableContent = collapsableContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.label = label;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ComponentAppBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentAppBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast; if the
    // layout's binding were another type, the returned value would fail with ClassCastException at
    // this call.
    return ViewDataBinding.<ComponentAppBarHeaderBinding>inflateInternal(inflater, R.layout.component_app_bar_header, root, attachToRoot, component);
  }
}
