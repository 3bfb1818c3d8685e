/*
 * Concrete binding for the event details layout: a FrameLayout root holding one ComposeView with
 * id layout. The constructor maps the view tree into a two-slot array, keeps both views and marks
 * the binding dirty. Because nothing is bound to the views, executeBindings only clears the dirty
 * flag.
 */
package com.callevik.android.features.eventdetails.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.eventdetails.R;

public class ListingsEventDetailsFragmentBindingImpl extends ListingsEventDetailsFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 of the mapped bindings array holds the view with id layout, and slot 0 is the root.
    sViewsWithIds.put(R.id.layout, 1);
  }

  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll runs. It is
   * only read or written under this object's lock.
   */
  private long mDirtyFlags = -1L;

  public ListingsEventDetailsFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array has two slots: index 0 for the root FrameLayout and index 1 for the ComposeView
    // registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListingsEventDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComposeView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to root so it can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since a rebind here always covers everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Nothing is stored, and any id reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag under the lock is the whole bind, since no view takes a value here.
        mDirtyFlags = 0;
    }
  }
}
