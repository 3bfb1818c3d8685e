/*
 * Gives typed, final access to a chevron image and two text views of a data-bound card layout.
 * ViewDataBinding and its subclasses do all of the binding work.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SimpleSpinnerChevronCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CustomTypeFaceTextView text1;

  @NonNull
  public final CustomTypeFaceTextView text2;

  /**
   * The subclass supplies all three views after finding them in the inflated root. They are stored
   * unchanged in the public final fields above.
   */
  protected SimpleSpinnerChevronCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chevron, CustomTypeFaceTextView text1,
      CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.text1 = text1;
    this.text2 = text2;
  }
}
