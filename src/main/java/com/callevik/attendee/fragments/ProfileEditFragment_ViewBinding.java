/*
 * Binds ProfileEditFragment's image, name and address views and forwards their events to its
 * methods. Text changes in the first and last name fields go to onFirstNameChanged and
 * onLastNameChanged. Taps on the address field or its wrapper go to onAddressClick, and taps on
 * the pressable image area go to clickImage. Each view given a listener is kept in a field, along
 * with each text watcher, so unbind can detach exactly what was attached. Only the profile image
 * lookup is optional; every other view must be present in the layout.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class ProfileEditFragment_ViewBinding<T extends ProfileEditFragment> implements Unbinder {
  protected T target;

  private View view2131821021;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the very object
   * that was added.
   */
  private TextWatcher view2131821021TextWatcher;

  private View view2131821022;

  private TextWatcher view2131821022TextWatcher;

  private View view2131820759;

  private View view2131821020;

  private View view2131821023;

  @UiThread
  public ProfileEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mProfileImage = Utils.findOptionalViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.first_name, "method 'onFirstNameChanged'");
    target.mFirstName = Utils.castView(view, R.id.first_name, "field 'mFirstName'", EditText.class);
    view2131821021 = view;
    // Only onTextChanged forwards anything; beforeTextChanged and afterTextChanged are left empty.
    view2131821021TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This fires on every keystroke and also when the text is set from code; castParam passes
        // the new text on as the type the fragment method declares.
        target.onFirstNameChanged(Utils.castParam(p0, "onTextChanged", 0, "onFirstNameChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821021TextWatcher);
    view = Utils.findRequiredView(source, R.id.last_name, "method 'onLastNameChanged'");
    target.mLastName = Utils.castView(view, R.id.last_name, "field 'mLastName'", EditText.class);
    view2131821022 = view;
    view2131821022TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLastNameChanged(Utils.castParam(p0, "onTextChanged", 0, "onLastNameChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131821022TextWatcher);
    // Both the address field and address_wrapper further down call onAddressClick, so a tap on
    // either opens the same action.
    view = Utils.findRequiredView(source, R.id.address, "method 'onAddressClick'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", EditText.class);
    view2131820759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    // The click target is profile_image_pressable, a required view that is separate from the
    // optional mProfileImage.
    view = Utils.findRequiredView(source, R.id.profile_image_pressable, "method 'clickImage'");
    view2131821020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_wrapper, "method 'onAddressClick'");
    view2131821023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProfileImage = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mAddress = null;

    ((TextView) view2131821021).removeTextChangedListener(view2131821021TextWatcher);
    // Each watcher is removed before its fields are nulled, since removal needs both the view and
    // the same watcher instance.
    view2131821021TextWatcher = null;
    view2131821021 = null;
    ((TextView) view2131821022).removeTextChangedListener(view2131821022TextWatcher);
    view2131821022TextWatcher = null;
    view2131821022 = null;
    // Click listeners are reset to null so that views outliving this binding stop calling into the
    // fragment.
    view2131820759.setOnClickListener(null);
    view2131820759 = null;
    view2131821020.setOnClickListener(null);
    view2131821020 = null;
    view2131821023.setOnClickListener(null);
    view2131821023 = null;

    this.target = null;
  }
}
