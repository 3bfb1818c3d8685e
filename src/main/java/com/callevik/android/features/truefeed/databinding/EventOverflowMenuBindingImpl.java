/*
 * Wraps an inflated event_overflow_menu view tree. mapBindings walks the tree once and fills a
 * seven-slot array, with the root at slot 0 and each view with an id at the slot sViewsWithIds
 * gives it; the private constructor hands slots 1 to 6 to the superclass. mDirtyFlags, guarded by
 * the instance lock, drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.callevik.android.features.truefeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

import com.callevik.android.features.truefeed.R;

/**
 * Binds event_overflow_menu: its views are found by id; it declares no variables and observes no fields.
 */
public class EventOverflowMenuBindingImpl extends EventOverflowMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; for example R.id.no goes to slot 3,
    // which the constructor casts to CustomTypeFaceTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_overflow_message, 1);
    sViewsWithIds.put(R.id.horizontal_rule, 2);
    sViewsWithIds.put(R.id.no, 3);
    sViewsWithIds.put(R.id.no_card, 4);
    sViewsWithIds.put(R.id.yes, 5);
    sViewsWithIds.put(R.id.yes_card, 6);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true before any binding has run.
   */
  private long mDirtyFlags = -1L;

  public EventOverflowMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EventOverflowMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTypeFaceTextView) bindings[1]
        , (View) bindings[2]
        , (CustomTypeFaceTextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (CustomTypeFaceTextView) bindings[5]
        , (LinearLayout) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // setRootTag records this binding on the root view so it can be looked up from that view
    // later.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id without storing anything, since the layout declares no variables.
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
}
