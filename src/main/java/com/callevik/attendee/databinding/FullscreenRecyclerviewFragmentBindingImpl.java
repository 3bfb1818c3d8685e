/*
 * Concrete binding for fullscreen_recyclerview_fragment. It finds the coordinator, header,
 * swipe-refresh layout and RecyclerView through an id-to-slot table. It passes them to the parent
 * by slot and keeps the root FrameLayout privately. The layout has no binding expressions, so the
 * locked dirty flag only tracks whether a rebind is still owed, and the rebind pass clears it.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AppBarHeader;
import com.callevik.components.ui.CustomSwipeRefreshLayout;

public class FullscreenRecyclerviewFragmentBindingImpl extends FullscreenRecyclerviewFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.swipe_refresh_layout
   * lands in slot 3 and becomes swipeRefreshLayout. Slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  /**
   * All bits set initially, so the binding is pending from creation, even before invalidateAll
   * sets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root FrameLayout from slot 0. It is kept here because the parent class exposes only the four
   * inner views.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public FullscreenRecyclerviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are needed: the root plus the four ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FullscreenRecyclerviewFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[1]
        , (AppBarHeader) bindings[2]
        , (RecyclerView) bindings[4]
        , (CustomSwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Removes the root's plain tag once mapping has used it.
    this.mboundView0.setTag(null);
    // Stores this binding on root under a keyed tag, so lookups on the view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock that executeBindings also takes, so the mark and the reset do not
        // race.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until the first executeBindings, and again after each invalidateAll.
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
  protected void executeBindings() {
    synchronized(this) {
      // No views are updated here. Zeroing the flags just ends the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never reports a change that needs rebinding.
    return false;
  }

}
