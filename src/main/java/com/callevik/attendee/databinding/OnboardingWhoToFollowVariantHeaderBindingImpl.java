/*
 * Concrete binding for the variant header layout. Its constructor maps the view tree into four
 * slots, casts them into the parent's fields, clears the root's tag and registers itself on the
 * root. The layout has no variables or observables. The binding cycle only sets and clears
 * mDirtyFlags under synchronized(this), with invalidateAll setting it and executeBindings clearing
 * it.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class OnboardingWhoToFollowVariantHeaderBindingImpl extends OnboardingWhoToFollowVariantHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 1);
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  public OnboardingWhoToFollowVariantHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots hold the root AppBarLayout at 0 and collapsing_toolbar_layout, layout and toolbar at
    // 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OnboardingWhoToFollowVariantHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    // Clears the root's tag once mapping has read it.
    this.appBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit, since there are no variables to track separately.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind. Clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
