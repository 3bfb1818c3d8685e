/*
 * Binds this fragment's views after the base class's bindings. inject looks up the toolbar,
 * recycler view, error text and loading overlay by id and stores them in the target's fields, then
 * wires the bottom-bar button to nextButtonOnClick through a debouncing listener. reset first runs
 * the base reset, then nulls the same four fields.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class PurchaseQuestionsFragment$$ViewInjector<T extends com.callevik.attendee.activities.PurchaseQuestionsFragment> extends CommonPurchaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description strings only label each lookup in the library's error reporting when a
    // required view is missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_text_view, "field 'mErrorTextView'");
    target.mErrorTextView = finder.castView(view, R.id.error_text_view, "field 'mErrorTextView'");
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    // The overlay field is a plain View, so no cast is needed.
    target.mLoadingOverlay = view;
    view = finder.findRequiredView(source, R.id.button_bottom_bar, "method 'nextButtonOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextButtonOnClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mErrorTextView = null;
    target.mLoadingOverlay = null;
  }
}
