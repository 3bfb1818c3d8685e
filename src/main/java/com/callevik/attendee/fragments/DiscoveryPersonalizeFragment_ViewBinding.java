/*
 * Connects the personalize screen's complete button to onCompletePressed and assigns the optional
 * header, progress bar, subtitle and toolbar to the fragment's fields. Only the complete button is
 * required. unbind nulls the fields, removes the button's listener and clears target, and a repeat
 * call throws.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class DiscoveryPersonalizeFragment_ViewBinding<T extends DiscoveryPersonalizeFragment> implements Unbinder {
  protected T target;

  /**
   * The complete button is held so unbind can remove its click listener.
   */
  private View view2131820870;

  @UiThread
  public DiscoveryPersonalizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The complete button is the one required view, and binding throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.button_personalize_complete, "method 'onCompletePressed'");
    target.mCompleteButton = view;
    view2131820870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletePressed();
      }
    });
    // The header uses a plain findViewById and may be null, with no type check.
    target.mFirstRunHeader = source.findViewById(R.id.discovery_personalize_header);
    target.mProgress = Utils.findOptionalViewAsType(source, R.id.discovery_personalize_progress, "field 'mProgress'", ProgressBar.class);
    target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.discovery_personalize_subtitle, "field 'mSubtitle'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCompleteButton = null;
    target.mFirstRunHeader = null;
    target.mProgress = null;
    target.mSubtitle = null;
    target.mToolbar = null;

    // Removing the listener breaks the button's reference back to the fragment.
    view2131820870.setOnClickListener(null);
    view2131820870 = null;

    this.target = null;
  }
}
