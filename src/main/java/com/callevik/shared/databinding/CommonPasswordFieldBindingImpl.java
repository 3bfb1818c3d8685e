/*
 * Concrete binding for the password-field layout. mapBindings fills four slots from the root views
 * by binding tag, and the private constructor casts each slot into the matching base field. It
 * then clears all four tags, tags the roots and calls invalidateAll. mDirtyFlags ties
 * invalidateAll, hasPendingBindings and executeBindings together. No variables or observed fields
 * exist, so setVariable and onFieldChange both return false.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.HidePasswordButton;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.legacy.components.ui.PasswordStrengthBar;

public class CommonPasswordFieldBindingImpl extends CommonPasswordFieldBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Initial -1 marks everything dirty; the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public CommonPasswordFieldBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Four slots, one per exposed view; none is found by id because sViewsWithIds is null.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private CommonPasswordFieldBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot order differs from field order: bindings[0] is the input, [1] the subtitle, [2] the
    // strength bar and [3] the hide button.
    super(bindingComponent, roots[0], 0
        , (HidePasswordButton) bindings[3]
        , (LabeledEditText) bindings[0]
        , (PasswordStrengthBar) bindings[2]
        , (CustomTypeFaceTextView) bindings[1]
        );
    // Each captured view has its binding tag cleared before the roots are tagged with this
    // binding.
    this.hidePassword.setTag(null);
    this.passwordFieldPasswordInput.setTag(null);
    this.passwordStrength.setTag(null);
    this.passwordSubtitle.setTag(null);
    setRootTag(roots);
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
      // Returns true from the moment of construction until executeBindings sets the flag to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override

  public boolean setVariable(int variableId, @Nullable Object variable) {

    // Returns false for every variable id, signalling that the layout accepts none.
    return false;

  }


  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // A local field count of 0 was passed up, so there are no observed objects and no change calls
    // for a rebind.
    return false;

  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
