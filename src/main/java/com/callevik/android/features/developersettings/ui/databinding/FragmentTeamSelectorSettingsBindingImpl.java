/*
 * Concrete binding for fragment_team_selector_settings. Its layout declares no variables or
 * observed fields, so setVariable and onFieldChange always return false and binding changes no
 * view. The public constructor collects the root's views into a two-slot array: slot 0 is the root
 * FrameLayout and slot 1 is the compose_view registered in sViewsWithIds. The private constructor
 * keeps them and tags the root. A single dirty bit marks a pending rebind: invalidateAll sets it
 * and asks for a rebind, executeBindings resets it, and hasPendingBindings checks it, each under
 * the instance lock.
 */
package com.callevik.android.features.developersettings.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.developersettings.ui.R;

/**
 * The layout declares no variables: binding only finds the ComposeView and tags the root.
 */
public class FragmentTeamSelectorSettingsBindingImpl extends FragmentTeamSelectorSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Begins at -1, every bit set, until invalidateAll in the constructor replaces it with 1.
   */
  private long mDirtyFlags = -1;

  public FragmentTeamSelectorSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentTeamSelectorSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
