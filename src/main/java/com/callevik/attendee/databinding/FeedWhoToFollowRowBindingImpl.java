/*
 * Concrete binding for feed_who_to_follow_row. It moves the root WhoToFollow view from the mapped
 * array into the parent's field. It tracks pending work with a single locked dirty flag. The row
 * has no binding expressions, so executing bindings only resets that flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.components.WhoToFollow;

public class FeedWhoToFollowRowBindingImpl extends FeedWhoToFollowRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Initialised with all bits set, so the binding reads as pending until the first rebind pass,
   * even before invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FeedWhoToFollowRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A one-slot array suffices because the only referenced view is root, which lands in slot 0.
    // No id or include tables are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FeedWhoToFollowRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WhoToFollow) bindings[0]
        );
    // Clears the plain tag on the view after mapping has used it to locate the view.
    this.whoToFollow.setTag(null);
    // Records this binding on root under a keyed tag, so later lookups on that view return this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock pairs with executeBindings' reset, so a concurrent rebind cannot overwrite this
        // mark.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag means a rebind is still owed. This holds from construction until
        // executeBindings runs.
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
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated. Clearing the flags is the whole effect and ends the pending
      // state.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields (the count is 0), no change event can trigger a rebind.
    return false;
  }

}
