/*
 * Finds the seventeen named views of the password change layout in one pass over the inflated tree
 * and gives them to the parent as typed fields. After that it only tracks whether a rebind is
 * pending. The layout has no variables and no observed fields, so invalidateAll sets a single
 * dirty bit and requests a rebind, and executeBindings clears the bit without changing any view.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class UserEditPasswordFragmentBindingImpl extends UserEditPasswordFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the ids fill slots 1 to 17. For example, R.id.edittext_new_password
    // is slot 14, which is cast to PasswordField and passed as edittextNewPassword.
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
    sViewsWithIds.put(R.id.background_image_container, 4);
    sViewsWithIds.put(R.id.background_image, 5);
    sViewsWithIds.put(R.id.profile_image, 6);
    sViewsWithIds.put(R.id.label_change_password_title, 7);
    sViewsWithIds.put(R.id.label_change_password_subtitle, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.header_back_arrow, 10);
    sViewsWithIds.put(R.id.state_layout, 11);
    sViewsWithIds.put(R.id.edittext_current_password, 12);
    sViewsWithIds.put(R.id.show_hide_current_password, 13);
    sViewsWithIds.put(R.id.edittext_new_password, 14);
    sViewsWithIds.put(R.id.edittext_confirm_password, 15);
    sViewsWithIds.put(R.id.textview_show_hide_confirm_password, 16);
    sViewsWithIds.put(R.id.button_continue, 17);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public UserEditPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root slot plus the seventeen mapped ids, so a new id needs both a slot here and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private UserEditPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken in the parent's parameter order, not numerically: edittextConfirmPassword
    // reads slot 15 before edittextCurrentPassword reads slot 12.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (androidx.percentlayout.widget.PercentFrameLayout) bindings[4]
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[17]
        , (com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (com.callevik.legacy.components.ui.LabeledEditText) bindings[15]
        , (com.callevik.legacy.components.ui.LabeledEditText) bindings[12]
        , (com.callevik.shared.ui.PasswordField) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[8]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (com.callevik.legacy.components.ui.HidePasswordButton) bindings[13]
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[11]
        , (com.callevik.legacy.components.ui.HidePasswordButton) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that DataBindingUtil.getBinding can return it.
    setRootTag(root);
    // mDirtyFlags is already all ones from its initializer. This call sets it to one bit and
    // schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  public boolean setVariable(int variableId, @Nullable Object variable) {

    // No variables are declared, so any id is rejected with false.
    return false;

  }


  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // No observable fields are registered, so a field change never triggers a rebind.
    return false;

  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
