/*
 * Holds typed references to the favorites screen's header, tab layout and pager, and offers static
 * ways to inflate that layout or to bind to a view already inflated from it. The inflate overloads
 * end in the four-argument form around ViewDataBinding.inflateInternal; the bind overloads end in
 * the two-argument form, which casts the result.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager2.widget.ViewPager2;
import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.google.android.material.tabs.TabLayout;

import com.callevik.attendee.R;

/**
 * Binding for the favorites screen: the app bar header, the tabs and the pager of the favorites pages.
 */
public abstract class FavoritesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The arguments fill the three final fields in order; the subclass supplies them from slots 1, 2
   * and 3.
   */
  protected FavoritesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarHeader header, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesFragmentBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the root view to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FavoritesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding choose the binding class; the cast narrows the result to
    // this type.
    return (FavoritesFragmentBinding)bind(component, view, R.layout.favorites_fragment);
  }
}
