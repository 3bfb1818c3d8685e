/*
 * Binding adapters that show a view as VISIBLE or hide it as GONE, optionally animating the layout
 * change in a given parent.
 */
package com.callevik.shared.bindingutils;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.shared.utilities.ViewUtils;

public class Visibility {

  @BindingAdapter(value={"animateVisible", "animateVisibleParent"})
  public static void setAnimateVisible(View view, boolean visible, ViewGroup viewGroup) {
    if (!ViewCompat.isLaidOut(view)) {
      //layout hasn't happened yet, there is no need to animate the layout changes
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    } else {
      // Animation is requested on the given parent before the visibility flips; before the first
      // layout the flip is applied directly, with nothing to animate.
      ViewUtils.animateLayoutChanges(viewGroup);
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @BindingAdapter("visible")
  public static void setVisible(View view, boolean visible) {
    // False means GONE, so the hidden view also gives up its layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
