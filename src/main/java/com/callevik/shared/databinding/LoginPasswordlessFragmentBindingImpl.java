/*
 * Binds the passwordless login layout by finding seven identified views plus the root
 * ConstraintLayout and passing them up as typed fields. Construction runs mapBindings, casts each
 * array slot, clears the root's tag, registers the binding on the root, and then marks itself
 * dirty and requests a rebind. The layout has no variables or observed fields, so a rebind does
 * nothing but clear mDirtyFlags. That flag is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each reads or writes it under the instance lock.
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
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.R$id;

public class LoginPasswordlessFragmentBindingImpl extends LoginPasswordlessFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
    // ids take 1 through 7 and mapBindings is asked for 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R$id.scroll_view, 1);
    sViewsWithIds.put(R$id.passwordless_title, 2);
    sViewsWithIds.put(R$id.passwordless_subtitle, 3);
    sViewsWithIds.put(R$id.passwordless_email, 4);
    sViewsWithIds.put(R$id.toolbar, 5);
    sViewsWithIds.put(R$id.button_footer, 6);
    sViewsWithIds.put(R$id.button_continue, 7);
  }
  // views
  private final ConstraintLayout mboundView0;

  public LoginPasswordlessFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoginPasswordlessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must equal the slot given in sViewsWithIds. For example, button_continue was
    // put at 7, so bindings[7] becomes buttonContinue. The 0 is the number of observed local
    // fields, which is why onFieldChange handles no ids.
    super(bindingComponent, root, 0
        , (CustomLoadingButton) bindings[7]
        , (CardView) bindings[6]
        , (LabeledEditText) bindings[4]
        , (CustomTypeFaceTextView) bindings[3]
        , (CustomTypeFaceTextView) bindings[2]
        , (NestedScrollView) bindings[1]
        , (Toolbar) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that marked this view for mapBindings, now that the view has been located.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the data binding library can later find the binding
    // from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so after the field initializer's all-ones value this narrows the
        // pending work to a single full rebind.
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
    // Accepts any variable id and reports true without storing anything, since the layout declares
    // no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing bindings only marks the binding clean, after
      // which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
