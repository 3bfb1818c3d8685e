/*
 * Wires the views of an AttendeeSettingsFragment layout to that fragment's fields and click
 * methods, and later undoes the wiring. The constructor looks up each required view in the source
 * hierarchy and stores some of them in target fields. It attaches debounced click listeners that
 * forward to the matching target method, and keeps each clickable view in its own field. unbind
 * clears the target's fields, detaches every listener and drops the target, so it can succeed only
 * once per binding. mAttendeeViews groups four views, one of which is the email view that is also
 * bound on its own.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class AttendeeSettingsFragment_ViewBinding<T extends AttendeeSettingsFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener; they are
   * assigned only in the constructor.
   */
  private View view2131821142;

  private View view2131821134;

  private View view2131821131;

  private View view2131821132;

  private View view2131821133;

  private View view2131821135;

  private View view2131821137;

  private View view2131821138;

  private View view2131821139;

  private View view2131821140;

  /**
   * Must run on the UI thread; if a required view is missing from source, the lookup throws, and
   * the quoted field or method text names what was expected.
   */
  @UiThread
  public AttendeeSettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference: each block looks up a view, binds it and saves it to its own field before
    // the next lookup overwrites this variable.
    View view;
    target.mAccountViewGroupTitle = Utils.findRequiredView(source, R.id.settings_account_view_group_title, "field 'mAccountViewGroupTitle'");
    target.mAccountViewGroup = Utils.findRequiredView(source, R.id.settings_account_view_group, "field 'mAccountViewGroup'");
    // Unlike the two lines above, this lookup also casts to ViewGroup, so a layout element of
    // another type fails here.
    target.mOrganizerAboutViewGroup = Utils.findRequiredViewAsType(source, R.id.settings_organizer_about_view_group, "field 'mOrganizerAboutViewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.settings_email, "field 'mEmail' and method 'onEmail'");
    // One view serves both the mEmail field and the onEmail click, so it is found once and then
    // cast to TextView.
    target.mEmail = Utils.castView(view, R.id.settings_email, "field 'mEmail'", TextView.class);
    view2131821142 = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls onEmail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_personalize, "field 'mPersonalize' and method 'onPersonalize'");
    target.mPersonalize = Utils.castView(view, R.id.settings_personalize, "field 'mPersonalize'", TextView.class);
    view2131821134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalize();
      }
    });
    // From here on, views bind only a click method and no target field, so the view field here is
    // the only thing that keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.settings_profile, "method 'onProfile'");
    view2131821131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_wallet, "method 'onWallet'");
    view2131821132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_social, "method 'onSocial'");
    view2131821133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocial();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_push, "method 'onPush'");
    view2131821135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_rate, "method 'onRate'");
    view2131821137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_legal, "method 'onLegal'");
    view2131821138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegal();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_help, "method 'onHelp'");
    view2131821139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_acknowledgements, "method 'onAcknowledgements'");
    view2131821140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcknowledgements();
      }
    });
    // The email view is looked up again, so the list holds the same object as mEmail, along with
    // the profile header, social and push views.
    target.mAttendeeViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.settings_email, "field 'mAttendeeViews'"), 
        Utils.findRequiredView(source, R.id.settings_profile_header, "field 'mAttendeeViews'"), 
        Utils.findRequiredView(source, R.id.settings_social, "field 'mAttendeeViews'"), 
        Utils.findRequiredView(source, R.id.settings_push, "field 'mAttendeeViews'"));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the fragment from holding views once the binding is
    // cleared.
    target.mAccountViewGroupTitle = null;
    target.mAccountViewGroup = null;
    target.mOrganizerAboutViewGroup = null;
    target.mEmail = null;
    target.mPersonalize = null;
    target.mAttendeeViews = null;

    // The listener must be removed before the field is nulled; reversing the order would call
    // setOnClickListener on null.
    view2131821142.setOnClickListener(null);
    view2131821142 = null;
    view2131821134.setOnClickListener(null);
    view2131821134 = null;
    view2131821131.setOnClickListener(null);
    view2131821131 = null;
    view2131821132.setOnClickListener(null);
    view2131821132 = null;
    view2131821133.setOnClickListener(null);
    view2131821133 = null;
    view2131821135.setOnClickListener(null);
    view2131821135 = null;
    view2131821137.setOnClickListener(null);
    view2131821137 = null;
    view2131821138.setOnClickListener(null);
    view2131821138 = null;
    view2131821139.setOnClickListener(null);
    view2131821139 = null;
    view2131821140.setOnClickListener(null);
    view2131821140 = null;

    // This is cleared last, so the null check above marks the binding as used only after all the
    // cleanup has run.
    this.target = null;
  }
}
