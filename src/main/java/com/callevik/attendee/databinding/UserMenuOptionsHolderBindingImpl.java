/*
 * Concrete binding for the option row layout. It resolves four views by id plus the row, hands
 * them to the parent constructor, and tracks pending work in one dirty-flag word. The layout has
 * no variables and observes no fields, so a rebind only clears the flags: hasPendingBindings is
 * true from construction until executeBindings runs.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.NewLabel;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public class UserMenuOptionsHolderBindingImpl extends UserMenuOptionsHolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the row, which
    // has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.new_label, 4);
  }

  /**
   * Starts at -1 (all bits set) until invalidateAll narrows it to 0x1; any nonzero value means a
   * rebind is pending, and every access holds the instance lock.
   */
  private long mDirtyFlags = -1L;

  public UserMenuOptionsHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the row at index 0 and the four id-mapped views at indexes 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserMenuOptionsHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array order differs from parameter order: slot 4 is the new label and slot 3 the title,
    // matching the id map above.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2],
        (NewLabel) bindings[4], (CustomTypeFaceTextView) bindings[3], (LinearLayout) bindings[0]);
    this.userOptionRow.setTag(null);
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

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
