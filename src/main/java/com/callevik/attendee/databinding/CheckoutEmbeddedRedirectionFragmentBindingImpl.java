/*
 * Binds the checkout_embedded_redirection_fragment layout: a state layout, a toolbar and a
 * checkout web view under a root FrameLayout, with no variables. The constructor maps each view
 * into its slot and casts it to the type the base class expects. It then marks everything dirty
 * and asks for a rebind. executeBindings only resets the flag, so a rebind changes nothing in the
 * views.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binding of checkout_embedded_redirection_fragment: the views with ids, which carry no expressions.
 */
public class CheckoutEmbeddedRedirectionFragmentBindingImpl extends CheckoutEmbeddedRedirectionFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's index in the array from mapBindings. The root holds index 0, so 3
    // ids need 4 slots.
    sViewsWithIds.put(R.id.state_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.webview, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CheckoutEmbeddedRedirectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckoutEmbeddedRedirectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers above. A layout whose view at a slot has another type
    // fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.callevik.integrations.checkout.CheckoutWebView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view after the root's own mapping tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the binding's lock, like every read and write of mDirtyFlags.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false: there is no variable for this layout to take.
    return false;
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
