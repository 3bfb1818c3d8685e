/*
 * Typed holder for a layout whose only bound view is a CollectionCarouselComponent; the protected
 * constructor stores that view and passes the field count on to ViewDataBinding.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.collection.ui.CollectionCarouselComponent;

public abstract class CollectionCarouselHolderBinding extends ViewDataBinding {
  @NonNull
  public final CollectionCarouselComponent collections;

  protected CollectionCarouselHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollectionCarouselComponent collections) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collections = collections;
  }
}
