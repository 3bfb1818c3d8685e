/*
 * Declares the typed holder for the search tag layout, exposing its facet label, cross icon and
 * shimmer layout as fields. Inflate and bind entry points pass R.layout.search_tag to
 * ViewDataBinding helpers. The overloads without a component delegate to the deprecated ones,
 * using the DataBindingUtil default component.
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
import com.callevik.attendee.legacy.common.components.ShimmerLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SearchTagBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView facet;

  @NonNull
  public final ImageView facetCross;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Keeps each view exactly as the subclass resolved it, and hands _localFieldCount to the base
   * class.
   */
  protected SearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView facet, ImageView facetCross, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facet = facet;
    this.facetCross = facetCross;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static SearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tag view is added to root right away; with false, root only
    // gives layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_tag and returns the typed binding; the component may be null.
    return ViewDataBinding.<SearchTagBinding>inflateInternal(inflater, R.layout.search_tag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tag view is created with no parent.
    return ViewDataBinding.<SearchTagBinding>inflateInternal(inflater, R.layout.search_tag, null, false, component);
  }

  public static SearchTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from search_tag, which the cast requires.
    return (SearchTagBinding)bind(component, view, R.layout.search_tag);
  }
}
