/*
 * Butter Knife binding that fills MofloFragment's web view and state layout from the source view
 * and clears both in unbind. Both lookups are optional, so a layout lacking either id leaves that
 * field null instead of throwing.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.StateLayout;

public class MofloFragment_ViewBinding<T extends MofloFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MofloFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview_moflo_container_activity, "field 'mWebView'", WebView.class);
    target.mStateLayout = Utils.findOptionalViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mStateLayout = null;

    this.target = null;
  }
}
