/*
 * Binds the selected attribute to View.setSelected, which drives selected-state drawables and
 * colors.
 */
package com.callevik.shared.bindingutils;

import android.databinding.BindingAdapter;
import android.view.View;

public class ViewSelected {

  @BindingAdapter("selected")
  public static void bindSelected(View view, boolean selected) {
    view.setSelected(selected);
  }
}
