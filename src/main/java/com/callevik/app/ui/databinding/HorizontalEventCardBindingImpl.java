/*
 * Builds the concrete card binding. A static table gives each view id a slot in an array,
 * mapBindings fills that array by walking the inflated tree, and the constructor hands the slots
 * to the parent's typed fields. Pending work is tracked in a single dirty-flag long: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it, each under the instance
 * lock. No view property is written when bindings execute.
 */
package com.callevik.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.app.ui.R;

public class HorizontalEventCardBindingImpl extends HorizontalEventCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 belongs to the root layout, so the
   * ids start at 1.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.event_image, 1);
    sViewsWithIds.put(R.id.event_signal, 2);
    sViewsWithIds.put(R.id.event_date, 3);
    sViewsWithIds.put(R.id.event_name, 4);
    sViewsWithIds.put(R.id.venue_name, 5);
    sViewsWithIds.put(R.id.follower_icon, 6);
    sViewsWithIds.put(R.id.creator_follower_count, 7);
    sViewsWithIds.put(R.id.follower_count_group, 8);
    sViewsWithIds.put(R.id.favorite_button, 9);
    sViewsWithIds.put(R.id.share_button, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public HorizontalEventCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 11 slots, the root plus one per id in sViewsWithIds; a new id added to the table
    // needs this count raised, or its slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private HorizontalEventCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because no observable is watched; slots follow sViewsWithIds, e.g.
    // event_date was put at 3, so bindings[3] becomes eventDate.
    super(bindingComponent, root, 0
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[7]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[4]
        , (com.callevik.android.ui.signal.Signal) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[5]
        );
    // The root layout sits in slot 0 and is kept separately, since the parent has no field for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root once mapBindings has read it.
    this.rootLayout.setTag(null);
    // Stores this binding as the root view's tag, so the library can later find the binding from
    // the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and this binding uses only the lowest bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings use, so a reset made on
        // another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variable id and value without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flags, which makes hasPendingBindings false; no expression writes to the
        // views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
