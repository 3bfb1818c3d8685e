/*
 * Provides the abstract binding for the viewstub fragment layout and its static factories. Each
 * inflate overload ends in the library's inflateInternal, and each bind overload ends in the
 * library's bind, both with the organizer_profile_viewstub_fragment layout id. That lookup returns
 * the concrete binding for the layout. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.callevik.attendee.R;

/**
 * Binding for organizer_profile_viewstub_fragment: a frame whose only child is the stub that
 * inflates organizer_profile_fragment.
 */
public abstract class OrganizerProfileViewstubFragmentBinding extends ViewDataBinding {
  /**
   * Holds a proxy around the stub, not a view; the inflated layout and its binding exist only
   * after the stub inflates.
   */
  @NonNull
  public final ViewStubProxy rebrandedStub;

  protected OrganizerProfileViewstubFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy rebrandedStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebrandedStub = rebrandedStub;
  }

  @NonNull
  public static OrganizerProfileViewstubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizerProfileViewstubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding
    // created for the inflated layout.
    return ViewDataBinding.<OrganizerProfileViewstubFragmentBinding>inflateInternal(inflater, R.layout.organizer_profile_viewstub_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrganizerProfileViewstubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached: the component overload passes a null
    // parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizerProfileViewstubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrganizerProfileViewstubFragmentBinding>inflateInternal(inflater, R.layout.organizer_profile_viewstub_fragment, null, false, component);
  }

  public static OrganizerProfileViewstubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizerProfileViewstubFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by this layout id and casts the result, so the view is expected to be
    // the root of that layout.
    return (OrganizerProfileViewstubFragmentBinding)bind(component, view, R.layout.organizer_profile_viewstub_fragment);
  }
}
