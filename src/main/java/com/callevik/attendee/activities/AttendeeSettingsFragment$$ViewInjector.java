/*
 * Wires an AttendeeSettingsFragment to its inflated layout: inject looks up each required view by
 * id, stores the ones the fragment keeps as fields, and attaches click listeners that call the
 * fragment's handler methods. Every lookup is resolved against the source object, so inject must
 * run after the layout exists and before the fragment reads these fields. reset clears the stored
 * field references and leaves the listeners on the views themselves.
 */
package com.callevik.attendee.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

/**
 * The type bound lets one injector serve the fragment or any subclass, writing straight into its
 * package-visible fields.
 */
public class AttendeeSettingsFragment$$ViewInjector<T extends AttendeeSettingsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description in its message if the id is absent,
    // so a layout missing any of these views breaks injection at once rather than later.
    view = finder.findRequiredView(source, R.id.settings_account_view_group_title, "field 'mAccountViewGroupTitle'");
    target.mAccountViewGroupTitle = view;
    view = finder.findRequiredView(source, R.id.settings_account_view_group, "field 'mAccountViewGroup'");
    target.mAccountViewGroup = view;
    view = finder.findRequiredView(source, R.id.settings_organizer_about_view_group, "field 'mOrganizerAboutViewGroup'");
    // castView checks the found view against the declared field type, a ViewGroup here, and
    // reports a mismatch using the same description.
    target.mOrganizerAboutViewGroup = finder.castView(view, R.id.settings_organizer_about_view_group, "field 'mOrganizerAboutViewGroup'");
    view = finder.findRequiredView(source, R.id.settings_email, "field 'mEmail' and method 'onEmail'");
    target.mEmail = finder.castView(view, R.id.settings_email, "field 'mEmail'");
    // The debouncing listener drops rapid repeated taps, so a double tap on the email row opens
    // one logout prompt, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_personalize, "field 'mPersonalize' and method 'onPersonalize'");
    target.mPersonalize = finder.castView(view, R.id.settings_personalize, "field 'mPersonalize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPersonalize();
      }
    });
    // Views bound only to a method are looked up for the listener and not stored, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.settings_profile, "method 'onProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_wallet, "method 'onWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_social, "method 'onSocial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSocial();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_push, "method 'onPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPush();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_rate, "method 'onRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onRate();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_legal, "method 'onLegal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLegal();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_help, "method 'onHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_acknowledgements, "method 'onAcknowledgements'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAcknowledgements();
      }
    });
      // settings_email is looked up a second time here, so the same TextView is both mEmail and
      // the first element of this four-view list that the fragment shows or hides as a group.
      target.mAttendeeViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.settings_email, "field 'mAttendeeViews'"), finder.<View>findRequiredView(source, R.id.settings_profile_header, "field 'mAttendeeViews'"), finder.<View>findRequiredView(source, R.id.settings_social, "field 'mAttendeeViews'"), finder.<View>findRequiredView(source, R.id.settings_push, "field 'mAttendeeViews'")
      );
  }

  /**
   * Only the six stored references are nulled; the views keep their click listeners, which still
   * hold the target.
   */
  @Override public void reset(T target) {
    target.mAccountViewGroupTitle = null;
    target.mAccountViewGroup = null;
    target.mOrganizerAboutViewGroup = null;
    target.mEmail = null;
    target.mPersonalize = null;
    target.mAttendeeViews = null;
  }
}
