/*
 * Finds the sold-out and ticket signal views by id and takes the root selector from slot 0, then
 * passes all three to SignalStateLayoutBinding in one step. The root needs no id entry because
 * mapBindings puts it in slot 0, which is why the array size is 3 for two ids. With no variables,
 * binding work amounts to clearing the flag set at construction.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binding of signal_state_layout: the views with ids, which carry no expressions.
 */
public class SignalStateLayoutBindingImpl extends SignalStateLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sold_out_signal, 1);
    sViewsWithIds.put(R.id.ticket_signal, 2);
  }

  /**
   * All bits are set until the constructor body calls invalidateAll, which sets the value to 1.
   */
  private long mDirtyFlags = -1L;

  public SignalStateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SignalStateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[0]
        , (com.callevik.attendee.legacy.common.components.SignalStatusComponent) bindings[1]
        , (com.callevik.attendee.legacy.common.components.SignalStatusComponent) bindings[2]
        );
    // The root is the StateSelector itself, so its own tag is the one cleared.
    this.signalStatus.setTag(null);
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
    // Returns false for every id, telling callers that no variable was taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (count 0), so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound; clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
