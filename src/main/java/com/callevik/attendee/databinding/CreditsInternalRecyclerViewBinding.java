/*
 * Wraps the credits_internal_recycler_view layout and exposes its RecyclerView as
 * creditsRecyclerview, which callers reach through the binding after inflation. Inflation runs
 * from the three-argument inflate, through DataBindingUtil's default component, into
 * ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;

/**
 * This is a CreditsInternalRecyclerViewBinding, which uses DataBinding to setup the Credits
 * Internal RecyclerView
 *
 */
public abstract class CreditsInternalRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView creditsRecyclerview;

  /**
   * The RecyclerView comes from a concrete subclass; localFieldCount tells the base how many
   * observable fields it tracks.
   */
  protected CreditsInternalRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView creditsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditsRecyclerview = creditsRecyclerview;
  }

  @NonNull
  public static CreditsInternalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so callers only pass the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static CreditsInternalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<CreditsInternalRecyclerViewBinding>inflateInternal(inflater, R.layout.credits_internal_recycler_view, root, attachToRoot, component);
  }
}
