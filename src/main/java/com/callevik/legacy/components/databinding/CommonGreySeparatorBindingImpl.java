/*
 * Builds the grey separator binding from an inflated root view. The public constructor has
 * mapBindings fill a one-slot array that holds just the root, which is the separator FrameLayout
 * itself. The private constructor passes that view up, clears its tag, stores itself on the root
 * and marks itself dirty. Nothing is bound, so executeBindings only resets the flag.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonGreySeparatorBindingImpl extends CommonGreySeparatorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Both tables are null because no view besides the root needs a slot.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public CommonGreySeparatorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CommonGreySeparatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    this.separator.setTag(null);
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
        // The flag is read under the same lock that invalidateAll and executeBindings hold when
        // writing it, so this thread sees their latest value.
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
