/*
 * Binds the stateful, refreshable list layout by locating five identified views and the root
 * LinearLayout and exposing the identified views as typed fields. The constructor maps the view
 * tree, clears the root's tag, registers the binding on the root, and then marks itself dirty and
 * requests a rebind. With no variables or observed fields, executeBindings only clears
 * mDirtyFlags. hasPendingBindings reads that flag, and both methods, along with invalidateAll,
 * access it under the instance lock.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;
import com.callevik.shared.R$id;
import com.callevik.shared.ui.StateLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StatefulRefreshableRecyclerviewWithFabBindingImpl extends StatefulRefreshableRecyclerviewWithFabBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids fill slots 1 through 5 and the root takes 0, so mapBindings allocates 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R$id.toolbar, 1);
    sViewsWithIds.put(R$id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R$id.state_layout, 3);
    sViewsWithIds.put(R$id.recyclerview, 4);
    sViewsWithIds.put(R$id.fab, 5);
  }
  // views
  private final LinearLayout mboundView0;

  public StatefulRefreshableRecyclerviewWithFabBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StatefulRefreshableRecyclerviewWithFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index matches its id's slot. For example, fab was put at 5, so bindings[5] becomes fab,
    // and recyclerview at 4 becomes recyclerview.
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[5]
        , (RecyclerView) bindings[4]
        , (StateLayout) bindings[3]
        , (CustomSwipeRefreshLayout) bindings[2]
        , (Toolbar) bindings[1]
        );
    // The root is held privately because the abstract binding exposes only the identified views.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the dirty state to bit 0 and schedules a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Stays true until executeBindings has cleared the flag.
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change is ever reported.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any id is reported as set, with nothing stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so resetting the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
