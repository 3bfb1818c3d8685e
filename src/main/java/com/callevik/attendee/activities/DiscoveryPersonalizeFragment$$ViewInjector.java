/*
 * Binds the personalize screen's complete button, first-run header, progress bar, subtitle and
 * toolbar into the fragment. The button is wired to call onCompletePressed, and every field is set
 * back to null on reset.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class DiscoveryPersonalizeFragment$$ViewInjector<T extends DiscoveryPersonalizeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_personalize_complete, "field 'mCompleteButton' and method 'onCompletePressed'");
    // The field is declared as a plain View, so no cast is needed, unlike the progress bar and
    // subtitle below.
    target.mCompleteButton = view;
    // A debouncing listener drops a click that arrives immediately after another, so a rapid
    // double tap calls onCompletePressed only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCompletePressed();
        }
      });
    view = finder.findRequiredView(source, R.id.discovery_personalize_header, "field 'mFirstRunHeader'");
    target.mFirstRunHeader = view;
    view = finder.findRequiredView(source, R.id.discovery_personalize_progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.discovery_personalize_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.discovery_personalize_subtitle, "field 'mSubtitle'");
    target.mSubtitle = finder.castView(view, R.id.discovery_personalize_subtitle, "field 'mSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Only the fields are cleared; the click listener stays set on the button view.
   */
  @Override public void reset(T target) {
    target.mCompleteButton = null;
    target.mFirstRunHeader = null;
    target.mProgress = null;
    target.mSubtitle = null;
    target.mToolbar = null;
  }
}
