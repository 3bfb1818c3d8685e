/*
 * Gives typed access to the single RecyclerView in the carousel_groupie_item layout and attaches a
 * binding object to an existing view of that layout.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.android.features.truefeed.R;

public abstract class CarouselGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselItem;

  protected CarouselGroupieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carouselItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselItem = carouselItem;
  }

  @NonNull
  public static CarouselGroupieItemBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselGroupieItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view was inflated from
    // carousel_groupie_item.
    return (CarouselGroupieItemBinding)bind(component, view, R.layout.carousel_groupie_item);
  }
}
