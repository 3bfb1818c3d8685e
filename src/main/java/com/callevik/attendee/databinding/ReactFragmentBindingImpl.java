/*
 * Concrete binding for react_fragment. Its only mapped view is the root FrameLayout, which is also
 * the reactNativeFragment field. It observes nothing and binds no expressions, so the dirty flag
 * is its only state: the constructor sets it and requests a rebind, and executeBindings clears it.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReactFragmentBindingImpl extends ReactFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No ids are mapped, so mapBindings fills only slot 0, with the root.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public ReactFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // One slot: the root, which is the container itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ReactFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
    // The field is the root view, so this clears the root's tag before setRootTag records the
    // binding on it.
    this.reactNativeFragment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    // The layout declares no variables: nothing to bind.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The constructor's invalidateAll replaces this with 1 before any rebind reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
