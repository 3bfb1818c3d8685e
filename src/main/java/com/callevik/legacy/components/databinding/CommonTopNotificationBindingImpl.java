/*
 * Builds the plain notification binding. mapBindings fills a two-slot array with the root
 * LinearLayout in slot 0 and the text view in slot 1. The private constructor passes both up,
 * clears the root tag, stores itself on the root and marks itself dirty. Rebinding touches no
 * views; it only resets the dirty flag that hasPendingBindings reads.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class CommonTopNotificationBindingImpl extends CommonTopNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text, 1);
  }

  public CommonTopNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 is one more than the largest slot in the id table, which leaves slot 0 for the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CommonTopNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
        );
    // The root's tag is cleared once mapBindings has used it to find this view.
    this.linearLayout.setTag(null);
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
