/*
 * Finds the title and the action button in an inflated section_header and hands them to
 * SectionHeaderBinding. mapBindings fills three slots as sViewsWithIds directs: the root at 0,
 * title at 1 and the ToggleButton at 2. The instance-locked mDirtyFlags tracks only whether a
 * rebind is pending, since executeBindings clears it and sets no view.
 */
package com.callevik.android.features.truefeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.callevik.android.features.truefeed.R;

/**
 * Binds section_header: its views are found by id; it declares no variables and observes no fields.
 */
public class SectionHeaderBindingImpl extends SectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.section_header_action_button, 2);
  }

  private long mDirtyFlags = -1L;

  public SectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast to ToggleButton, so the view with the section_header_action_button id must be
    // one in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ToggleButton) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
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
    // Reports success for any variable id though nothing is stored, since the layout declares no
    // variables.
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
