/*
 * Concrete binding for the circular background layout, which has no variables, so its only work is
 * tracking whether a rebind is pending. The public constructor walks the view tree with
 * mapBindings into a one-slot array, whose entry zero is the ImageView handed to the parent.
 * mDirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomCircularBackgroundViewBindingImpl extends CustomCircularBackgroundViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null because the layout includes no other layouts and lists no views by id,
    // so mapBindings has only slot 0 to fill.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll narrows
   * it to the single flag bit.
   */
  private long mDirtyFlags = -1L;

  public CustomCircularBackgroundViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CustomCircularBackgroundViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[0]
        );
    // Clears the tag the layout left on the image view before setRootTag links this binding to the
    // root.
    this.backgroundImage.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind, so the binding starts out pending.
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
      // Reports success for any id without storing anything, since this layout declares no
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
      // Nothing is bound to the views, so resetting the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
