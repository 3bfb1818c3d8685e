/*
 * Finds the seven named views of the user account settings layout and hands them to the parent as
 * typed fields, then tracks whether the binding is pending. The layout has no variables or
 * observed fields, so the dirty flags only move from pending to done. invalidateAll sets one bit
 * and schedules a rebind, and executeBindings clears that bit without touching any view.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class UserAccountSettingsBindingImpl extends UserAccountSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so ids take slots 1 to 7. For example, R.id.menu_name is slot 5, which
    // is cast to SettingsMenuComponent and passed as menuName.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.state_layout, 2);
    sViewsWithIds.put(R.id.profile_image, 3);
    sViewsWithIds.put(R.id.label_edit_picture, 4);
    sViewsWithIds.put(R.id.menu_name, 5);
    sViewsWithIds.put(R.id.menu_email, 6);
    sViewsWithIds.put(R.id.menu_change_password, 7);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public UserAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 is the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private UserAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[4]
        , (com.callevik.attendee.legacy.event.ui.SettingsMenuComponent) bindings[7]
        , (com.callevik.attendee.legacy.event.ui.SettingsMenuComponent) bindings[6]
        , (com.callevik.attendee.legacy.event.ui.SettingsMenuComponent) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding can find it later.
    setRootTag(root);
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
    // No variables exist in this layout, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, which counts as pending until executeBindings first resets it to
   * zero.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
