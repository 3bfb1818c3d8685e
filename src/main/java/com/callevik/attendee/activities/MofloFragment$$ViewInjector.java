/*
 * Binds the two injected views of a MofloFragment from an inflated layout: inject looks up the web
 * view and the loading overlay by id and stores them in the fragment's fields, and reset sets both
 * fields back to null.
 */
package com.callevik.attendee.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

/** Generated source for ButterKnife's view injection. */
@SuppressWarnings("unchecked")
public class MofloFragment$$ViewInjector<T extends MofloFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T source, Object view) {
    // The last argument is the field description that ButterKnife uses in its error if the id is
    // absent from the inflated view.
    View localView = (View) finder.findRequiredView(view, R.id.webview_moflo_container_activity, "field 'mWebView'");
    source.mWebView = (WebView) finder.castView(localView, R.id.webview_moflo_container_activity, "field 'mWebView'");

    localView = (View) finder.findRequiredView(view, R.id.loading_overlay, "field 'mLoadingOverlay'");
    source.mLoadingOverlay = localView;
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.mLoadingOverlay = null;
  }
}
