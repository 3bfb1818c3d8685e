/*
 * Binds the lineup list layout, which is a FrameLayout root holding one ComposeView. The public
 * constructor collects both views with mapBindings. The private one casts them into fields and
 * marks the binding dirty. executeBindings only clears that flag, because the layout has no
 * variables or expressions.
 */
package com.callevik.android.features.artist.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.artist.ui.R;

public class LineupListFragmentBindingImpl extends LineupListFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Gives the ComposeView slot 1 in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.layout, 1);
  }

  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LineupListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root plus the one view that has an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LineupListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComposeView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag from the root once it has been matched, then setRootTag attaches this
    // binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
