/*
 * Concrete binding for small_friend_row that maps the inflated view tree into the four public view
 * fields once, at construction. It observes nothing and binds no expressions, so its dirty-flag
 * cycle only records that a pass is due: invalidateAll sets the flag, hasPendingBindings reads it
 * and executeBindings clears it without touching any view.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SmallFriendRowBindingImpl extends SmallFriendRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts. The four views with ids take slots 1 to 4 and the root takes 0, giving
    // the array size of 5 used below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callevik.attendee.R.id.image, 1);
    sViewsWithIds.put(com.callevik.attendee.R.id.profile_name, 2);
    sViewsWithIds.put(com.callevik.attendee.R.id.profile_type, 3);
    sViewsWithIds.put(com.callevik.attendee.R.id.followers, 4);
  }

  private final android.widget.RelativeLayout mboundView0;

  /**
   * All bits start set, so the binding counts as dirty until the constructor's invalidateAll sets
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public SmallFriendRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SmallFriendRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 0 means nothing is observed, which is why onFieldChange returns false. The casts
    // follow the id table, e.g. followers → 4 → bindings[4].
    super(bindingComponent, root, 0
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag and means a full refresh.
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
  public boolean setVariable(int variableId, Object variable) {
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
        mDirtyFlags = 0;
    }
  }
}
