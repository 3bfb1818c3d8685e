/*
 * Assigns a SearchFilterRadio's check control, label and icon from the framework ids checkbox,
 * text1 and icon found under source. unbind() nulls them again. mCheckable is looked up as the
 * Checkable interface, so any view implementing it can carry that id.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchFilterRadio_ViewBinding<T extends SearchFilterRadio> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFilterRadio_ViewBinding(T target, View source) {
    this.target = target;

    target.mCheckable = Utils.findRequiredViewAsType(source, android.R.id.checkbox, "field 'mCheckable'", Checkable.class);
    target.mTextView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind(), which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckable = null;
    target.mTextView = null;
    target.mImageView = null;

    this.target = null;
  }
}
