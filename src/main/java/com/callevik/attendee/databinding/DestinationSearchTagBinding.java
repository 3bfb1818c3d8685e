/*
 * Binds the destination_search_tag layout and exposes three views: the facet text, the facetCross
 * image and a ShimmerLayout around them. inflate creates the view tree from the fixed layout id.
 * bind wraps a tree that already exists. The overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.components.ShimmerLayout;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class DestinationSearchTagBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView facet;

  @NonNull
  public final ImageView facetCross;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * The component, root and local field count go straight to ViewDataBinding. The three views are
   * stored as final fields that are never reassigned.
   */
  protected DestinationSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView facet, ImageView facetCross, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facet = facet;
    this.facetCross = facetCross;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static DestinationSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form and the four-argument form give the same result
    // when that component is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tag's root view is added to root. Otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<DestinationSearchTagBinding>inflateInternal(inflater, R.layout.destination_search_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DestinationSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tag is returned detached and its root layout attributes
    // have no parent to resolve against.
    return ViewDataBinding.<DestinationSearchTagBinding>inflateInternal(inflater, R.layout.destination_search_tag, null, false, component);
  }

  public static DestinationSearchTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestinationSearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from for the cast to
    // hold.
    return (DestinationSearchTagBinding)bind(component, view, R.layout.destination_search_tag);
  }
}
