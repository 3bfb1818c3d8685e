package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * The root view is the header text view itself, so there are no child views.
 */
public abstract class FavoriteCollectionHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView header;

  /**
   * header is the root view, as slot 0 in the Impl shows.
   */
  protected FavoriteCollectionHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
