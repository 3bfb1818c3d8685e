/*
 * Builds the button-notification binding from an inflated view tree. The public constructor lets
 * mapBindings fill a four-slot array: slot 0 is the root LinearLayout, and slots 1 to 3 come from
 * the id table. The private constructor casts each slot to its field, clears the root's tag,
 * attaches itself to the root and requests a first rebind. There are no variables or observed
 * fields, so rebinding changes no views and only resets the dirty flag.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class CommonTopButtonNotificationBindingImpl extends CommonTopButtonNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.button, 2);
    sViewsWithIds.put(R.id.separator, 3);
  }

  public CommonTopButtonNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonTopButtonNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceButton) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
        );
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
