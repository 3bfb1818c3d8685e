/*
 * Binds the onboarding fragment's four widget fields and its three button click handlers from an
 * inflated view hierarchy, and clears those fields again on reset. inject looks up each view by
 * resource id in the source, then either casts it into the matching field or attaches a listener
 * that forwards the click to the fragment's handler method. The quoted description labels each
 * binding in lookup errors. reset nulls only the fields, so the listeners stay attached to their
 * views.
 */
package com.callevik.attendee.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class OnboardingFragment$$ViewInjector<T extends OnboardingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is a required one, so the inflated layout must contain all seven ids for
    // injection to succeed.
    view = finder.findRequiredView(source, R.id.caption, "field 'mCaptionTextView'");
    target.mCaptionTextView = finder.castView(view, R.id.caption, "field 'mCaptionTextView'");
    view = finder.findRequiredView(source, R.id.onboarding_background, "field 'mBackgroundImageSwitcher'");
    target.mBackgroundImageSwitcher = finder.castView(view, R.id.onboarding_background, "field 'mBackgroundImageSwitcher'");
    view = finder.findRequiredView(source, R.id.edittext_verify_email, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.edittext_verify_email, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.textinputlayout_verify_email, "field 'mEmailWrapper'");
    target.mEmailWrapper = finder.castView(view, R.id.textinputlayout_verify_email, "field 'mEmailWrapper'");
    view = finder.findRequiredView(source, R.id.button_onboarding_my_tickets, "method 'onTicketsClick'");
    // Each button gets a debouncing listener whose doClick calls the fragment handler with no
    // arguments, dropping the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTicketsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_onboarding_getstarted, "method 'onSignupClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignupClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_onboarding_skip, "method 'onSkipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mCaptionTextView = null;
    target.mBackgroundImageSwitcher = null;
    target.mEmailEditText = null;
    target.mEmailWrapper = null;
  }
}
