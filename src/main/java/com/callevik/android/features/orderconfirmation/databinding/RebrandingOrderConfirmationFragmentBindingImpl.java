/*
 * Concrete binding for the order confirmation layout: it maps the root frame and the Compose host
 * view out of the inflated tree, then tracks a dirty flag. The layout has no variables or observed
 * fields, so binding work only clears the flag.
 */
package com.callevik.android.features.orderconfirmation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.orderconfirmation.R;

public class RebrandingOrderConfirmationFragmentBindingImpl extends RebrandingOrderConfirmationFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id layout goes to binding slot 1; slot 0 holds the root frame.
    sViewsWithIds.put(R.id.layout, 1);
  }

  @NonNull
  private final FrameLayout frameLayout;

  private long mDirtyFlags = -1L;

  public RebrandingOrderConfirmationFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view into a two-slot array that the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RebrandingOrderConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ComposeView) bindings[1]
      );
    this.frameLayout = (FrameLayout) bindings[0];
    // Clearing the frame's tag and then tagging the root lets the root view be mapped back to this
    // binding.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks work as pending; hasPendingBindings stays true until executeBindings resets the
        // flag to 0.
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
