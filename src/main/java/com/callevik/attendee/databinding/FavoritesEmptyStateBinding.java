package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Binding for the favorites empty state; it holds only the title and subtitle text views.
 */
public abstract class FavoritesEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Note that subtitle comes before title in this parameter list.
   */
  protected FavoritesEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }
}
