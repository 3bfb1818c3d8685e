/*
 * Binds the reset password layout by locating four identified views and the root LinearLayout,
 * then passing them to the abstract binding's constructor. After mapping, it clears the root's
 * tag, registers the binding on the root, and marks itself dirty before requesting a rebind. The
 * layout has no variables or observed fields, so executeBindings only resets mDirtyFlags. That
 * flag, read by hasPendingBindings, is accessed under the instance lock.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.LoadingView;
import com.callevik.shared.R$id;
import com.callevik.shared.ui.PasswordField;

public class LoginResetPasswordBindingImpl extends LoginResetPasswordBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 through 4 because slot 0 holds the root, so mapBindings needs an array
    // of 5.
    sViewsWithIds.put(R$id.toolbar, 1);
    sViewsWithIds.put(R$id.edittext_password, 2);
    sViewsWithIds.put(R$id.button_continue, 3);
    sViewsWithIds.put(R$id.progress_spinner, 4);
  }

  public LoginResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoginResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, is passed as scrollview. The other indices follow the id slots, so
    // progress_spinner, mapped to 4, becomes progressSpinner.
    super(bindingComponent, root, 0
        , (CustomTypeFaceButton) bindings[3]
        , (PasswordField) bindings[2]
        , (LoadingView) bindings[4]
        , (LinearLayout) bindings[0]
        , (Toolbar) bindings[1]
        );
    // The root has no field of its own here, so its mapping tag is cleared through scrollview.
    this.scrollview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 0 set, so hasPendingBindings reports true until executeBindings runs.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports success for any id while storing nothing, because the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
