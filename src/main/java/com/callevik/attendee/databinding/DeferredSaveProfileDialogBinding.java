/*
 * Gives typed access to three views of the deferred_save_profile_dialog layout and carries one
 * bindable variable, a DestinationProfile, which the subclass renders into the dialog. setProfile
 * is abstract, so the subclass can register the profile for change tracking and schedule a rebind,
 * while getProfile just returns the stored reference. The inflate and bind overloads fill in
 * DataBindingUtil's default component where it is omitted and hand the layout id to
 * ViewDataBinding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceButton;
import com.callevik.models.destination.DestinationProfile;

public abstract class DeferredSaveProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView image;

  @Bindable
  protected DestinationProfile mProfile;

  /**
   * Only views are passed here; the profile starts null and arrives later through setProfile.
   */
  protected DeferredSaveProfileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonGetStarted, ImageButton cancelButton,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetStarted = buttonGetStarted;
    this.cancelButton = cancelButton;
    this.image = image;
  }

  /**
   * Implementations must store the value in mProfile, since getProfile reads only that field.
   */
  public abstract void setProfile(@Nullable DestinationProfile profile);

  @Nullable
  public DestinationProfile getProfile() {
    return mProfile;
  }

  @NonNull
  public static DeferredSaveProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deferred_save_profile_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeferredSaveProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding has no profile yet, so the subclass builds its title with a null name
    // argument until setProfile runs.
    return ViewDataBinding.<DeferredSaveProfileDialogBinding>inflateInternal(inflater, R.layout.deferred_save_profile_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeferredSaveProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deferred_save_profile_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeferredSaveProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<DeferredSaveProfileDialogBinding>inflateInternal(inflater, R.layout.deferred_save_profile_dialog, null, false, component);
  }

  public static DeferredSaveProfileDialogBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DeferredSaveProfileDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the resulting binding's profile is null until set, and the
    // cast assumes the view came from deferred_save_profile_dialog.
    return (DeferredSaveProfileDialogBinding)bind(component, view, R.layout.deferred_save_profile_dialog);
  }
}
