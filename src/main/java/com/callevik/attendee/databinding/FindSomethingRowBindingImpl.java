/*
 * Concrete binding for find_something_row. It locates its four child views through an id-to-slot
 * table and keeps the root LinearLayout privately. It assigns the children into the parent's
 * fields by slot index. There are no binding expressions, so the dirty flag exists only to report
 * and clear pending state.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

import org.apmem.tools.layouts.FlowLayout;

public class FindSomethingRowBindingImpl extends FindSomethingRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child's view id to its slot in the bindings array. For example,
   * R.id.heart_image_view goes to slot 2 and is passed on as heartImageView. Slot 0 is left for
   * the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.heart_image_view, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tags, 4);
  }

  /**
   * All bits set at first, so the binding is pending until its first rebind, even before
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root container from slot 0. It is kept here because the parent class exposes only the four
   * children.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public FindSomethingRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids from sViewsWithIds at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FindSomethingRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (FlowLayout) bindings[4]
        , (CustomTypeFaceTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag after mapping has found it.
    this.mboundView0.setTag(null);
    // Attaches this binding to root under a keyed tag, so bind on the same view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock shared with executeBindings, then requestRebind schedules the pass
        // that clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work until executeBindings has reset the flags.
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
      // With no expressions to apply, resetting the flags is the pass's only effect.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the count is 0), so field changes never call for a rebind.
    return false;
  }

}
