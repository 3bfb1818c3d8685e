/*
 * Declares the binding for the abstract_collapsing_header layout: it holds four view references
 * and three bindable values, a primary flag, a title and a subtitle, whose setters a subclass
 * implements. The static inflate and bind methods all end in ViewDataBinding's inflateInternal or
 * bind with the same layout id, using the default binding component unless one is passed. Callers
 * set title, subtitle and primary after creating the binding; how those values reach the views is
 * left to the concrete subclass.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomCollapsingToolbarLayout;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractCollapsingHeaderBinding extends ViewDataBinding {
  /**
   * Read by getPrimary and written only through the abstract setPrimary, so the subclass can
   * record the change before the views update.
   */
  @Bindable
  protected boolean mPrimary;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected CharSequence mSubtitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustomTypeFaceTextView customTypeFaceTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments arrive already found in the inflated layout; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected AbstractCollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CustomTypeFaceTextView customTypeFaceTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.customTypeFaceTextView = customTypeFaceTextView;
    this.toolbar = toolbar;
  }

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public CharSequence getSubtitle() {
    return mSubtitle;
  }

  public boolean getPrimary() {
    return mPrimary;
  }

  @NonNull
  public static AbstractCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractCollapsingHeaderBinding>inflateInternal(inflater, R.layout.abstract_collapsing_header, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is not attached to anything and the
    // caller must add it.
    return ViewDataBinding.<AbstractCollapsingHeaderBinding>inflateInternal(inflater, R.layout.abstract_collapsing_header, null, false, component);
  }

  public static AbstractCollapsingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractCollapsingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from abstract_collapsing_header.
    return (AbstractCollapsingHeaderBinding)bind(component, view, R.layout.abstract_collapsing_header);
  }

  /**
   * Implementations store the value and schedule a rebind; nothing declared here updates views
   * directly.
   */
  public abstract void setPrimary(boolean Primary);

  public abstract void setTitle(@Nullable CharSequence Title);

  public abstract void setSubtitle(@Nullable CharSequence Subtitle);
}
