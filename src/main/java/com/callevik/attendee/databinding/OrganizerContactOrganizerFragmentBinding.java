/*
 * Holds typed references to the contact-organizer screen: a toolbar, a StateLayout, and the form
 * fields for contact reason, email, message and name. It also offers static ways to inflate the
 * organizer_contact_organizer_fragment layout or to bind a view made from it. The
 * parameterless-component overloads pass DataBindingUtil's default component. All paths end in
 * inflateInternal or the component-taking bind, and the subclass fills the fields from views it
 * maps by id.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.legacy.components.ui.LabeledSpinner;

import com.callevik.attendee.R;

/**
 * Binding for the contact organizer form: toolbar, the state layout around the form, and its four fields.
 */
public abstract class OrganizerContactOrganizerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LabeledSpinner contactReason;

  @NonNull
  public final LabeledEditText email;

  @NonNull
  public final LabeledEditText message;

  @NonNull
  public final LabeledEditText name;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The six views arrive in alphabetical order of their ids and are stored once. The concrete
   * subclass must pass them in exactly this order, since four share two types and a swap would
   * still compile.
   */
  protected OrganizerContactOrganizerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabeledSpinner contactReason, LabeledEditText email, LabeledEditText message, LabeledEditText name, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactReason = contactReason;
    this.email = email;
    this.message = message;
    this.name = name;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root may still shape layout params without the form being added to
   * it.
   */
  @NonNull
  public static OrganizerContactOrganizerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizerContactOrganizerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrganizerContactOrganizerFragmentBinding>inflateInternal(inflater, R.layout.organizer_contact_organizer_fragment, root, attachToRoot, component);
  }

  /**
   * Delegates to the four-argument overload with a null parent and attachToRoot false, so the view
   * is inflated unattached.
   */
  @NonNull
  public static OrganizerContactOrganizerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the layout id tells the binder which binding to create for it.
   */
  public static OrganizerContactOrganizerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizerContactOrganizerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrganizerContactOrganizerFragmentBinding)bind(component, view, R.layout.organizer_contact_organizer_fragment);
  }
}
