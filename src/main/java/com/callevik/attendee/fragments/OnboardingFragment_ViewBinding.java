/*
 * Butter Knife binding for OnboardingFragment that fills four optional view fields and wires three
 * required buttons to the fragment's click handlers. Each handler goes through a
 * DebouncingOnClickListener, so rapid repeated taps are not delivered twice. unbind clears the
 * fields and removes the listeners, and it may run only once.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class OnboardingFragment_ViewBinding<T extends OnboardingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners from the same views.
   */
  private View ticketsButtonView;
  private View getStartedButtonView;
  private View skipButtonView;

  @UiThread
  public OnboardingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null.
    target.mCaptionTextView = Utils.findOptionalViewAsType(source, R.id.caption, "field 'mCaptionTextView'", TextView.class);
    target.mBackgroundImageSwitcher = Utils.findOptionalViewAsType(source, R.id.onboarding_background, "field 'mBackgroundImageSwitcher'", ImageSwitcher.class);
    target.mEmailEditText = Utils.findOptionalViewAsType(source, R.id.edittext_verify_email, "field 'mEmailEditText'", EditText.class);
    target.mEmailWrapper = Utils.findOptionalViewAsType(source, R.id.textinputlayout_verify_email, "field 'mEmailWrapper'", TextInputLayout.class);
    View view;
    // Required lookup: if the layout lacks this button, binding throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.button_onboarding_my_tickets, "method 'onTicketsClick'");
    ticketsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_onboarding_getstarted, "method 'onSignupClick'");
    getStartedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_onboarding_skip, "method 'onSkipClick'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCaptionTextView = null;
    target.mBackgroundImageSwitcher = null;
    target.mEmailEditText = null;
    target.mEmailWrapper = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that capture target.
    ticketsButtonView.setOnClickListener(null);
    ticketsButtonView = null;
    getStartedButtonView.setOnClickListener(null);
    getStartedButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;

    this.target = null;
  }
}
