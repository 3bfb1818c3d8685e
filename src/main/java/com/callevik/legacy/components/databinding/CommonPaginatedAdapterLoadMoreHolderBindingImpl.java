/*
 * Turns an inflated root into the load-more binding. The public constructor resolves the views
 * into an array. The private one hands slots 2 and 1 to the superclass as the error and loading
 * views, and keeps slot 0 as the root FrameLayout. No data is bound, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class CommonPaginatedAdapterLoadMoreHolderBindingImpl extends CommonPaginatedAdapterLoadMoreHolderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots. Slot 0 is left for the root, so the array that mapBindings
   * builds needs three entries.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loading_view, 1);
    sViewsWithIds.put(R.id.error_view, 2);
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  public CommonPaginatedAdapterLoadMoreHolderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonPaginatedAdapterLoadMoreHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order here: the error view is slot 2 and the loading view
    // is slot 1, matching the id table above.
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
        , (com.callevik.legacy.components.ui.LoadingView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
