/*
 * Connects a DescriptionView to the views inside its source layout and later disconnects them. The
 * constructor looks up each view by id and stores it in the matching field of the target. It fails
 * at once if a required view is missing or has the wrong type. unbind clears those fields and may
 * run only once.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class DescriptionView_ViewBinding<T extends DescriptionView> implements Unbinder {
  protected T target;

  @UiThread
  public DescriptionView_ViewBinding(T target, View source) {
    this.target = target;

    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionTextView'", TextView.class);
    target.mLearnMoreView = Utils.findRequiredView(source, R.id.learn_more, "field 'mLearnMoreView'");
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDescriptionTextView = null;
    target.mLearnMoreView = null;
    target.mDivider = null;
    target.mDividerBottom = null;

    this.target = null;
  }
}
