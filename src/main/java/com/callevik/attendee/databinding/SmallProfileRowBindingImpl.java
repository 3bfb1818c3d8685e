/*
 * Concrete binding for small_profile_row that maps the inflated view tree into the six public view
 * fields once, at construction. Nothing is observed and no expressions are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear a single dirty
 * flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SmallProfileRowBindingImpl extends SmallProfileRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts. Six views with ids take slots 1 to 6 and the root takes 0, so the array
    // size is 7.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callevik.attendee.R.id.image_card_view, 1);
    sViewsWithIds.put(com.callevik.attendee.R.id.image, 2);
    sViewsWithIds.put(com.callevik.attendee.R.id.follow, 3);
    sViewsWithIds.put(com.callevik.attendee.R.id.profile_name, 4);
    sViewsWithIds.put(com.callevik.attendee.R.id.profile_type_text, 5);
    sViewsWithIds.put(com.callevik.attendee.R.id.proof, 6);
  }

  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SmallProfileRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the tree once and fills the 7 slots from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SmallProfileRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the id table, e.g. follow → 3 → bindings[3], image_card_view → 1, image
    // → 2; changing one requires changing the other. Field count 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (com.callevik.attendee.components.FollowButton) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[4]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[5]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once it is captured, and setRootTag stores this binding on it for
    // later bind calls.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the single full-refresh bit.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can be reported here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, since no view in this layout has a bound expression.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
