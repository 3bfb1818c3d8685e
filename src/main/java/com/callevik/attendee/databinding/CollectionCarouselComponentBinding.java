/*
 * Typed holder for the collection_carousel_component layout. It keeps final references to the
 * carousel's root ConstraintLayout, its title, subtitle and label text views, an ornament image, a
 * StateLayout and the horizontal RecyclerView. Callers get an instance through either inflate
 * overload, which passes the layout id to ViewDataBinding.inflateInternal, so the data binding
 * runtime chooses the concrete subclass; the protected constructor only stores the views it is
 * given.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CollectionCarouselComponentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout carrouselStateLayout;

  @NonNull
  public final ConstraintLayout collectionsCarousel;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final CustomTypeFaceTextView label;

  @NonNull
  public final ImageView ornamentImage;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding,
   * which uses it to size its table of observed fields.
   */
  protected CollectionCarouselComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout carrouselStateLayout, ConstraintLayout collectionsCarousel,
      RecyclerView horizontalRecyclerView, CustomTypeFaceTextView label, ImageView ornamentImage,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrouselStateLayout = carrouselStateLayout;
    this.collectionsCarousel = collectionsCarousel;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.label = label;
    this.ornamentImage = ornamentImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CollectionCarouselComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionCarouselComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated view is added to root; with false, root still supplies
    // its layout parameters.
    return ViewDataBinding.<CollectionCarouselComponentBinding>inflateInternal(inflater, R.layout.collection_carousel_component, root, attachToParent, component);
  }
}
