/*
 * Binds the sign-up layout by locating eight identified views and the root FrameLayout, then
 * handing them to the abstract binding as typed fields. The constructor maps the view tree, casts
 * the slots, clears the root's tag, registers the binding on the root, and requests a first
 * rebind. The layout has no variables or observed fields, so the only state is mDirtyFlags.
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it, each under
 * the instance lock.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.R$id;
import com.callevik.shared.ui.PasswordField;

public class LoginSignUpFragmentBindingImpl extends LoginSignUpFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 through 8 follow the ids, and slot 0 is the root, so the array holds 9 entries.
    sViewsWithIds.put(R$id.toolbar, 1);
    sViewsWithIds.put(R$id.scroll_view, 2);
    sViewsWithIds.put(R$id.edittext_verify_email, 3);
    sViewsWithIds.put(R$id.edittext_confirm_email, 4);
    sViewsWithIds.put(R$id.edittext_first_name, 5);
    sViewsWithIds.put(R$id.edittext_last_name, 6);
    sViewsWithIds.put(R$id.edittext_password, 7);
    sViewsWithIds.put(R$id.button_continue, 8);
  }

  public LoginSignUpFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LoginSignUpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not the slot order. For example,
    // edittext_confirm_email sits at slot 4 but comes second, and bindings[0], the root, is passed
    // as signUpContainer.
    super(bindingComponent, root, 0
        , (CustomLoadingButton) bindings[8]
        , (LabeledEditText) bindings[4]
        , (LabeledEditText) bindings[5]
        , (LabeledEditText) bindings[6]
        , (PasswordField) bindings[7]
        , (LabeledEditText) bindings[3]
        , (NestedScrollView) bindings[2]
        , (FrameLayout) bindings[0]
        , (Toolbar) bindings[1]
        );
    // Clears the mapping tag on the root, reached through signUpContainer since it has no separate
    // field.
    this.signUpContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with just bit 0, the single flag this binding uses.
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
    // No local fields are observed, so every change notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Every id is reported as set, though the layout declares no variables to hold.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from expressions, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
