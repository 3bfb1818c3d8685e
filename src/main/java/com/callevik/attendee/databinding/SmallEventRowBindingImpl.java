/*
 * Concrete binding for small_event_row: it locates every view of an inflated row once, hands them
 * to the parent constructor, and keeps the included friends binding in step with its own refresh
 * cycle. One dirty-flag word records why a rebind is due. invalidateAll and changes reported by
 * friends set bits, hasPendingBindings reads them, and executeBindings clears them and then runs
 * the friends binding's pending work. No expressions target this layout's own views.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SmallEventRowBindingImpl extends SmallEventRowBinding {
  /**
   * Slot 0 (the root) contains one include, destination_card_friends, whose binding is stored at
   * index 1 of the bindings array; 13 is the array size.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"destination_card_friends"},
        new int[] {1},
        new int[] {com.callevik.attendee.R.layout.destination_card_friends});
    // Maps each view id to its slot in the bindings array, filling slots 2 to 12; with the root at
    // 0 and the include at 1 that makes 13. The constructor reads these numbers, e.g.
    // event_date_view → 7 → bindings[7] → eventDateView, so the table and the casts must change
    // together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callevik.attendee.R.id.event_image_wrapper, 2);
    sViewsWithIds.put(com.callevik.attendee.R.id.event_image_view, 3);
    sViewsWithIds.put(com.callevik.attendee.R.id.image_overlay, 4);
    sViewsWithIds.put(com.callevik.attendee.R.id.tickets_overlay, 5);
    sViewsWithIds.put(com.callevik.attendee.R.id.tickets_warning, 6);
    sViewsWithIds.put(com.callevik.attendee.R.id.event_date_view, 7);
    sViewsWithIds.put(com.callevik.attendee.R.id.event_name_view, 8);
    sViewsWithIds.put(com.callevik.attendee.R.id.event_venue_view, 9);
    sViewsWithIds.put(com.callevik.attendee.R.id.ticketer, 10);
    sViewsWithIds.put(com.callevik.attendee.R.id.save, 11);
    sViewsWithIds.put(com.callevik.attendee.R.id.share_button, 12);
  }

  private final android.widget.RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so the row counts as dirty until the constructor's invalidateAll
   * sets it. Bit 0x1 means friends reported a change and 0x2 means a full refresh.
   */
  private long mDirtyFlags = -1L;

  public SmallEventRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and fills the 13-slot array from the two tables
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SmallEventRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed slot 0, which onFieldChange treats as friends.
    super(bindingComponent, root, 1
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[8]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[9]
        , (com.callevik.attendee.databinding.DestinationCardFriendsBinding) bindings[1]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[10]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[5]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once it is mapped, then setRootTag stores this binding on the root
    // so later bind calls on the same view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: pending bits are replaced by the full-refresh bit. friends is
        // invalidated too, so both rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    friends.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if either this row or the nested friends binding has dirty bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (friends.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the nested binding observes with the same lifecycle as this row.
    friends.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is friends; any other id is ignored and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeFriends((com.callevik.attendee.databinding.DestinationCardFriendsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFriends(com.callevik.attendee.databinding.DestinationCardFriendsBinding Friends, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; every other id
      // returns false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the work, so a change that arrives during binding sets them
        // again and is not lost. The only work is the nested binding's pending work, because this
        // row's own views carry no expressions.
        mDirtyFlags = 0;
    }
    executeBindingsOn(friends);
  }
}
