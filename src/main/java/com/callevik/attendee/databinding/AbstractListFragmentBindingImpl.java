/*
 * Concrete binding for abstract_list_fragment that locates eight views and binds no values. The id
 * table gives each named view a slot from 1 to 7, the root FrameLayout takes slot 0, and the
 * constructor passes those slots to the superclass in its parameter order. The dirty flag only
 * records a pending pass, which executeBindings clears.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class AbstractListFragmentBindingImpl extends AbstractListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.tabs_view_wrapper, 4);
    sViewsWithIds.put(R.id.state_layout, 5);
    sViewsWithIds.put(R.id.recyclerview, 6);
    // Example: empty_layout_wrapper gets slot 7, which the constructor passes as the second
    // superclass argument, emptyLayoutWrapper.
    sViewsWithIds.put(R.id.empty_layout_wrapper, 7);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;
  public AbstractListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 sizes the bindings array: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AbstractListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (com.callevik.attendee.components.AppBarHeader) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.callevik.shared.ui.StateLayout) bindings[5]
        , (com.callevik.components.ui.CustomSwipeRefreshLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending bit, so hasPendingBindings reports true until the first pass.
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
    // Nothing is stored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no values to apply, a pass just resets the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
