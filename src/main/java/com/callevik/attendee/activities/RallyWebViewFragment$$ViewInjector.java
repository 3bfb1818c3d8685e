/*
 * Binds the views of a RallyWebViewFragment layout into its fields and wires its retry button:
 * inject looks up each required id in the source, casts the toolbar and web view to their field
 * types, stores the two overlays as plain views and routes retry clicks to retryClicked. reset
 * clears the four view fields, which the fragment's state method checks for null before touching
 * any view.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class RallyWebViewFragment$$ViewInjector<T extends RallyWebViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    target.mLoadingOverlay = view;
    view = finder.findRequiredView(source, R.id.error_overlay, "field 'mErrorOverlay'");
    target.mErrorOverlay = view;
    view = finder.findRequiredView(source, R.id.overlay_error_button_action, "method 'retryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.retryClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mWebView = null;
    target.mLoadingOverlay = null;
    target.mErrorOverlay = null;
  }
}
