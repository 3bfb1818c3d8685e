/*
 * Declares the views of a row that has a title, a comment and a radio-button selection. It also
 * holds one bindable enabled flag, which the concrete subclass reads when it applies bindings.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SimpleTextWithCheckboxHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView comment;

  @NonNull
  public final RadioButton selection;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * This is a boxed Boolean, so it can be null. This type declares no setter for it, so only
   * subclass code writes it.
   */
  @Bindable
  protected Boolean mEnabled;

  protected SimpleTextWithCheckboxHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView comment, RadioButton selection,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.selection = selection;
    this.title = title;
  }
}
