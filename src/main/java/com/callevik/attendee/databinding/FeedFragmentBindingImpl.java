/*
 * Holds the views of the feed_fragment layout, which declares no variables or observed fields. The
 * constructor finds the views once with mapBindings and tags the root. A rebind then only resets a
 * single dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class FeedFragmentBindingImpl extends FeedFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array. Slot 0 is left for the root view, which
    // becomes customCircularView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.state_layout, 4);
    sViewsWithIds.put(R.id.recyclerview, 5);
  }

  private long mDirtyFlags = -1L;

  public FeedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots means the root plus the five ids listed above, so this count must grow if a view
    // is added to the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FeedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (com.callevik.components.ui.CustomCircularView) bindings[0]
        , (com.callevik.attendee.common.components.AppBarHeader) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.callevik.attendee.common.components.StateLayout) bindings[4]
        , (com.callevik.components.ui.CustomSwipeRefreshLayout) bindings[3]
        );
    // Removes the layout tag from the root view once it has been matched.
    this.customCircularView.setTag(null);
    // Attaches this binding to the root view so later bind calls on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables to track separately.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is pending. executeBindings resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are stored, and every variable id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change notice never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the dirty state, because there is no expression to evaluate.
        mDirtyFlags = 0;
    }
  }
}
