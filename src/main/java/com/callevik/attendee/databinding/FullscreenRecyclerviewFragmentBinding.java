/*
 * Typed holder for the fullscreen_recyclerview_fragment layout. It exposes a CoordinatorLayout, an
 * AppBarHeader, a RecyclerView and a CustomSwipeRefreshLayout as fields. Instances come from
 * inflate, which builds the tree from the layout resource, or from bind, which wraps a view tree
 * that already exists. Short overloads fill in DataBindingUtil's default component and call the
 * longer forms. The longer forms end in ViewDataBinding.inflateInternal or bind and cast the
 * result to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AppBarHeader;
import com.callevik.components.ui.CustomSwipeRefreshLayout;

/**
 * Holds view references only. The Impl subclass maps each field to its slot and handles rebinding.
 */
public abstract class FullscreenRecyclerviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order is by name, so recyclerview comes before swipeRefreshLayout even though its
   * slot index (4) is higher than the refresh layout's (3).
   */
  protected FullscreenRecyclerviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, AppBarHeader header,
      RecyclerView recyclerview, CustomSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FullscreenRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred variant. It supplies the default component so callers do not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FullscreenRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the layout is added to root. With attachToRoot false, root only
    // provides layout params. The cast is consistent because the layout id is fixed.
    return (FullscreenRecyclerviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fullscreen_recyclerview_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FullscreenRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the caller places the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FullscreenRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag give a detached tree with no container layout params.
    return (FullscreenRecyclerviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fullscreen_recyclerview_fragment, null, false, bindingComponent);
  }

  public static FullscreenRecyclerviewFragmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from fullscreen_recyclerview_fragment. It uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FullscreenRecyclerviewFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The four fields only refer to the intended views when the view came from
    // fullscreen_recyclerview_fragment.
    return (FullscreenRecyclerviewFragmentBinding)bind(bindingComponent, view, R.layout.fullscreen_recyclerview_fragment);
  }
}
