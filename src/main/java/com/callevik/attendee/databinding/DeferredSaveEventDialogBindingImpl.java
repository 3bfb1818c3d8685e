/*
 * Concrete binding for the save-event dialog layout: it resolves eight views into an array,
 * exposes seven of them through the parent fields and keeps the root ScrollView itself. It has no
 * variables, so its only state is mDirtyFlags. invalidateAll sets that to the single flag bit,
 * hasPendingBindings tests it and executeBindings resets it, each under the instance lock.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class DeferredSaveEventDialogBindingImpl extends DeferredSaveEventDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 7 follow the ids in the order listed; the size 8 given to mapBindings covers slot
    // 0 for the root plus these seven.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.event_image_view, 3);
    sViewsWithIds.put(R.id.image_overlay, 4);
    sViewsWithIds.put(R.id.share_button, 5);
    sViewsWithIds.put(R.id.event_name, 6);
    sViewsWithIds.put(R.id.button_get_started, 7);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * Every bit stays set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public DeferredSaveEventDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DeferredSaveEventDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the reordering: buttonGetStarted is the first constructor argument but comes from
    // slot 7, while cancelButton comes from slot 1.
    super(bindingComponent, root, 0
        , (com.callevik.components.ui.CustomTypeFaceButton) bindings[7]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[6]
        , (androidx.percentlayout.widget.PercentFrameLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the tag the layout left on the root before setRootTag links this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so every field is assigned before a rebind is requested.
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
    // Read under the same lock that invalidateAll and executeBindings write under, so a check
    // never sees a half-written long.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change can make this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No values flow into the views, so clearing the flags completes the rebind.
      mDirtyFlags = 0;
    }
  }
}
