/*
 * Builds the link-notification binding from an inflated view tree. mapBindings fills a four-slot
 * array whose slot 0 is the root LinearLayout and whose slots 1 to 3 are text, text2 and button,
 * as set in the id table. The private constructor hands those slots to the superclass, clears the
 * root tag, registers the binding on the root and marks it dirty. Nothing is bound, so
 * executeBindings only clears the flag.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public class CommonTopLinkNotificationBindingImpl extends CommonTopLinkNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.text2, 2);
    sViewsWithIds.put(R.id.button, 3);
  }

  public CommonTopLinkNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonTopLinkNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is button, linearLayout, text, text2, so slot 3 is passed first. Any slot
    // change in the id table must be mirrored in these casts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[1]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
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
