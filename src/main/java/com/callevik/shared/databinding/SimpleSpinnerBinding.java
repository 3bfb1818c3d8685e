/*
 * Exposes the single Spinner of a data-bound layout as a public final field. ViewDataBinding
 * tracks the root view and the bindings.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  /**
   * The subclass passes in the Spinner it has already found in the inflated root. The first three
   * arguments go straight to the base constructor.
   */
  protected SimpleSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }
}
