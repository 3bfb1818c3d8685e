/*
 * Builds the loading-button binding from an inflated tree. mapBindings fills a four-slot array
 * with the root FrameLayout in slot 0 and the two buttons and the spinner in slots 1 to 3, in
 * id-table order. The private constructor hands slots 1 to 3 up, keeps the root in mboundView0 to
 * clear its tag, stores itself on the root and marks itself dirty. Each rebind clears the flag
 * without touching any view.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class CustomLoadingButtonBindingImpl extends CustomLoadingButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.button_secondary, 2);
    sViewsWithIds.put(R.id.progress_spinner, 3);
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  public CustomLoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has four slots, one past 3, the largest slot in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CustomLoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[1]
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[2]
        , (com.callevik.legacy.components.ui.LoadingView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the flag before requestRebind makes hasPendingBindings report true until
      // executeBindings has run.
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
