/*
 * Concrete binding for the like-reminder dialog layout; it holds no variables, so besides wiring
 * up views it only tracks in mDirtyFlags whether a rebind is pending. The constructor asks
 * mapBindings for a four-slot array, where slot 0 is the root ScrollView and slots 1 to 3 come
 * from the id table filled in the static block. It then hands slots 1 to 3 to the parent in the
 * parent's own parameter order.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class DeferredLikeReminderDialogBindingImpl extends DeferredLikeReminderDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the size 4 passed to mapBindings must
    // exceed the highest slot used here, which is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.heart_image_view, 2);
    sViewsWithIds.put(R.id.button_get_started, 3);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public DeferredLikeReminderDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DeferredLikeReminderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, since the layout has no variables to watch.
    super(bindingComponent, root, 0
        , (com.callevik.components.ui.CustomTypeFaceButton) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // Slot 0 is the root ScrollView, kept privately because the parent class exposes no field for
    // it.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the tag the layout left on the root before setRootTag links this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the first rebind never sees an unset view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and returns true without storing a value, because this layout declares no
      // variables.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view takes a bound value, so a rebind only resets the flags to zero.
      mDirtyFlags = 0;
    }
  }
}
