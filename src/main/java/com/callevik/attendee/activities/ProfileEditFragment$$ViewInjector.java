/*
 * Binds the edit-profile layout's views to a ProfileEditFragment and wires their listeners. inject
 * looks up each view by id in source and casts it into the matching field. It attaches text
 * watchers that forward typing in the two name fields to onFirstNameChanged and onLastNameChanged.
 * It also sets debounced click listeners that call clickImage or onAddressClick. The address field
 * and its wrapper both route to onAddressClick. reset clears the four fields but leaves every
 * listener attached to its view.
 */
package com.callevik.attendee.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class ProfileEditFragment$$ViewInjector<T extends com.callevik.attendee.activities.ProfileEditFragment> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field or method bound to that id, so the error raised for a
   * missing required view says what needed it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
    target.mProfileImage = finder.castView(view, R.id.profile_image, "field 'mProfileImage'");
    // One lookup serves two bindings here: the view goes into mFirstName and also receives the
    // text watcher.
    view = finder.findRequiredView(source, R.id.first_name, "field 'mFirstName' and method 'onFirstNameChanged'");
    target.mFirstName = finder.castView(view, R.id.first_name, "field 'mFirstName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into the Editable that onFirstNameChanged declares; the
        // indexes pair listener parameter 0 with target parameter 0. Only onTextChanged forwards,
        // so the other two watcher callbacks are empty.
        target.onFirstNameChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "onFirstNameChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.last_name, "field 'mLastName' and method 'onLastNameChanged'");
    target.mLastName = finder.castView(view, R.id.last_name, "field 'mLastName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLastNameChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "onLastNameChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onAddressClick'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    // A DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
    // double tap opens the address screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onAddressClick();
        }
      });
    // This id is bound only to a method, so no field receives it and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.profile_image_pressable, "method 'clickImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickImage();
        }
      });
    view = finder.findRequiredView(source, R.id.address_wrapper, "method 'onAddressClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onAddressClick();
        }
      });
  }

  /**
   * Only the fields are nulled here; the watchers and click listeners added in inject remain on
   * the views.
   */
  @Override public void reset(T target) {
    target.mProfileImage = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mAddress = null;
  }
}
