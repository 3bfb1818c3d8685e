/*
 * Concrete binding for the save-profile dialog: it renders a title string built from the profile's
 * display name into the text view in slot 1 and keeps that text in step with the profile.
 * setProfile registers the profile under local field 0, stores it, sets flag bit 0x1 and requests
 * a rebind. onFieldChange routes a whole-object change of that profile back to the same bit.
 * executeBindings copies and clears mDirtyFlags under the lock, then recomputes and sets the title
 * whenever bit 0x1 or the initial bit 0x2 is set.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class DeferredSaveProfileDialogBindingImpl extends DeferredSaveProfileDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Covers slots 2 to 4; slot 0 is the root and slot 1 the title text view, both kept privately
    // by the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.button_get_started, 4);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final com.callevik.components.ui.CustomTypeFaceTextView mboundView1;

  /**
   * Bit 0x1 marks a profile change and bit 0x2 a full invalidation; -1 sets both until the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DeferredSaveProfileDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DeferredSaveProfileDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which setProfile later registers the profile in.
    super(bindingComponent, root, 1
        , (com.callevik.components.ui.CustomTypeFaceButton) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.callevik.components.ui.CustomTypeFaceTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x2 rather than 0x1, so a full refresh is a separate bit from a profile change; the
      // 0x3 mask in executeBindings accepts either.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // 16 is the id of the "profile" variable
        if (16 == variableId) {
          // The cast throws ClassCastException if an object of another type is passed for this id.
          setProfile((com.callevik.models.destination.DestinationProfile) variable);
        }
        else {
          // Unknown ids return false, so the caller can tell the variable was not accepted.
          variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setProfile(@Nullable com.callevik.models.destination.DestinationProfile Profile) {
    // Moves change tracking to the new profile before the field is replaced, so later changes to
    // it reach onFieldChange.
    updateRegistration(0, Profile);
    this.mProfile = Profile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that the profile property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the profile registered in setProfile; no other id is watched.
    switch (localFieldId) {
      case 0 :
        return onChangeProfile((com.callevik.models.destination.DestinationProfile) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfile(com.callevik.models.destination.DestinationProfile Profile, int fieldId) {
    // field id 0 means the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class the binding is now dirty and should rebind.
      return true;
    }
    // Changes to single profile properties are ignored, so the title updates only when the profile
    // as a whole is reported changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a change arriving during the rebind sets fresh bits
    // for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses one profile even if setProfile runs
    // meanwhile.
    com.callevik.models.destination.DestinationProfile profile = mProfile;
    java.lang.String profileDisplayNameGetContext0MboundView1AndroidStringDialogFollowProfileTitle = null;
    java.lang.String profileDisplayNameGetContext0 = null;
    android.content.Context profileDisplayNameGetContext = null;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the title is
    // built even before any profile is set.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile the name stays null and is still passed into the format
                // string below.
                if (profile != null) {
                    // read profile.getDisplayName(getRoot().getContext())
                    profileDisplayNameGetContext = getRoot().getContext();
                    profileDisplayNameGetContext0 = profile.getDisplayName(profileDisplayNameGetContext);
                }
                // read @string/dialog_follow_profile_title
                profileDisplayNameGetContext0MboundView1AndroidStringDialogFollowProfileTitle = mboundView1.getResources().getString(R.string.dialog_follow_profile_title, profileDisplayNameGetContext0);
    }
    // Same mask as above, so the text is set exactly when the string was recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profileDisplayNameGetContext0MboundView1AndroidStringDialogFollowProfileTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): profile
    flag mapping end*/
}
