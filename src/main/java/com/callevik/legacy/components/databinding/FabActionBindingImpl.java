/*
 * Builds the fab action binding. mapBindings fills a three-slot array where slot 0 is the root
 * FrameLayout, stored as actionWrapper, and slots 1 and 2 are the icon and text from the id table.
 * The private constructor passes them up, clears the root tag, attaches itself to the root and
 * marks itself dirty. Rebinding only resets that flag, since the layout binds no data.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class FabActionBindingImpl extends FabActionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.action_icon, 1);
    sViewsWithIds.put(R.id.action_text, 2);
  }

  public FabActionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FabActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        );
    // actionWrapper is slot 0, the root, so its tag is the one mapBindings used to find it, and it
    // is cleared once the array is built.
    this.actionWrapper.setTag(null);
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
