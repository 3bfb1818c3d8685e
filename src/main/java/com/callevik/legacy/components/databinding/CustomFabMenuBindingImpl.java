/*
 * Builds the fab menu binding from an inflated tree. mapBindings fills a four-slot array: slot 0
 * is the root FrameLayout, kept privately in mboundView0, and slots 1 to 3 are the image wrapper,
 * image view and menu wrapper from the id table. The private constructor passes slots 2, 1 and 3
 * up in field order, clears the root tag, attaches itself to the root and requests a rebind. That
 * rebind only clears the dirty flag, since no data is bound.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class CustomFabMenuBindingImpl extends CustomFabMenuBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fab_image_wrapper, 1);
    sViewsWithIds.put(R.id.fab_image_view, 2);
    sViewsWithIds.put(R.id.fab_menu_wrapper, 3);
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  public CustomFabMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CustomFabMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    // The root has no public field, so it is held here only to clear the tag that mapBindings used
    // to find it.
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
