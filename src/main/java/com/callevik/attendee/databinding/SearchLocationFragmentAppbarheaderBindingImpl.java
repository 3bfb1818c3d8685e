/*
 * Binds the location search fragment's layout by mapping its root FrameLayout to slot 0 and four
 * id-marked views to slots 1–4. The four views are passed to the parent's public fields, and the
 * root is kept privately. No variables or observable fields exist, so a binding pass only clears
 * the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class SearchLocationFragmentAppbarheaderBindingImpl extends SearchLocationFragmentAppbarheaderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers fix which indexes the constructor reads. For example, state_layout is
    // slot 3 and recyclerview is slot 4, so the super call reads bindings[4] before bindings[3] to
    // match the parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_content, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.state_layout, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public SearchLocationFragmentAppbarheaderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are needed: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchLocationFragmentAppbarheaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameters (content, header, recycler, state),
    // not slot order.
    super(bindingComponent, root, 0, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (com.callevik.attendee.components.AppBarHeader) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.callevik.shared.ui.StateLayout) bindings[3]
        );
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass is scheduled.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing here can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no view properties to write; clearing the flag makes hasPendingBindings return
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
