/*
 * Binds the set-password layout by locating six identified views and the root ConstraintLayout,
 * then exposing the identified views through the abstract binding's fields. Construction maps the
 * view tree, clears the root's tag, stores the binding on the root, and requests a rebind. The
 * layout declares no variables or observed fields, so binding work is reduced to clearing
 * mDirtyFlags. That flag is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R$id;
import com.callevik.shared.ui.PasswordField;

public class PasswordlessSetPasswordBindingImpl extends PasswordlessSetPasswordBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 through 6 after the root at 0, so mapBindings is asked for 7.
    sViewsWithIds.put(R$id.scroll_view, 1);
    sViewsWithIds.put(R$id.password_input, 2);
    sViewsWithIds.put(R$id.toolbar, 3);
    sViewsWithIds.put(R$id.footer, 4);
    sViewsWithIds.put(R$id.button_continue, 5);
    sViewsWithIds.put(R$id.button_skip, 6);
  }
  // views
  private final ConstraintLayout mboundView0;

  public PasswordlessSetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PasswordlessSetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices come from sViewsWithIds, not from argument position. For example, footer was put at
    // 4 and button_skip at 6, so bindings[6] becomes buttonSkip. The 0 matches the empty
    // onFieldChange.
    super(bindingComponent, root, 0
        , (CustomLoadingButton) bindings[5]
        , (CustomTypeFaceTextView) bindings[6]
        , (CardView) bindings[4]
        , (PasswordField) bindings[2]
        , (NestedScrollView) bindings[1]
        , (Toolbar) bindings[3]
        );
    // The root is kept privately here because the abstract binding has no field for it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit and then asks the library to schedule executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings first runs, because the constructor calls
        // invalidateAll.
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
    // Reports true for any id and keeps nothing, as the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the lock is the entire rebind for this layout.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
