/*
 * Binds settings_fragment, which has no variables, to its list, search field, state layout and
 * toolbar. The public constructor has mapBindings gather those four views plus the root into five
 * slots. The private one casts them into the base class fields in slot order, and a rebind does
 * nothing but clear mDirtyFlags.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

/**
 * settings_fragment: no variables or expressions, only the views with ids (slot 0 is the root).
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview, 1);
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.state_layout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  public SettingsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root in 0, recyclerview in 1, search_view in 2, state_layout in 3 and
    // toolbar in 4, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observed fields. Each cast must match the view class in the layout; for
    // example, slot 3 must be a StateLayout.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.SearchView) bindings[2]
        , (com.callevik.shared.ui.StateLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
