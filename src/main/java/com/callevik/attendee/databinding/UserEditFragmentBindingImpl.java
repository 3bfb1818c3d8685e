/*
 * Finds the fourteen named views of the user edit layout in one pass over the inflated tree and
 * gives them to the parent as typed fields. After that it only tracks whether a rebind is pending.
 * The layout has no variables or observed fields, so invalidateAll sets a single dirty bit and
 * asks for a rebind, and executeBindings clears the bit without changing any view.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class UserEditFragmentBindingImpl extends UserEditFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 belongs to the root, so the ids use slots 1 to 14. For example, R.id.first_name is
    // slot 12, which is cast to LabeledEditText and passed as firstName.
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
    sViewsWithIds.put(R.id.background_image_container, 4);
    sViewsWithIds.put(R.id.background_image, 5);
    sViewsWithIds.put(R.id.profile_image, 6);
    sViewsWithIds.put(R.id.label_edit_picture, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.header_back_arrow, 9);
    sViewsWithIds.put(R.id.state_layout, 10);
    sViewsWithIds.put(R.id.header, 11);
    sViewsWithIds.put(R.id.first_name, 12);
    sViewsWithIds.put(R.id.last_name, 13);
    sViewsWithIds.put(R.id.button_continue, 14);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public UserEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus the fourteen ids, so adding an id needs both a new slot and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private UserEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of sequence to match the parent's parameter order: appBarLayout takes
    // slot 2 and buttonContinue takes slot 14.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (androidx.percentlayout.widget.PercentFrameLayout) bindings[4]
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[14]
        , (com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (com.callevik.legacy.components.ui.LabeledEditText) bindings[12]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
        , (com.callevik.legacy.components.ui.LabeledEditText) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding can return it.
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones. This call narrows it to one bit
    // and schedules the first rebind.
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
