/*
 * Holds references to the two text views of a tag chip and their ConstraintLayout wrapper; the
 * constructor stores them as given after a subclass has located them.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class EventTagHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView hashtagMark;

  @NonNull
  public final CustomTypeFaceTextView tagName;

  @NonNull
  public final ConstraintLayout tagWrapper;

  /**
   * tagWrapper is also the root view, and the subclass passes slot 0 for it.
   */
  protected EventTagHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView hashtagMark, CustomTypeFaceTextView tagName,
      ConstraintLayout tagWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashtagMark = hashtagMark;
    this.tagName = tagName;
    this.tagWrapper = tagWrapper;
  }
}
