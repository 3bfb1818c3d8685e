/*
 * Concrete binding for the ticket barcode detail layout. The public constructor has mapBindings
 * walk the view tree once and place each view with an id into the slot that sViewsWithIds assigns
 * it. The private constructor then casts the thirty-four slots into the parent's fields. The
 * layout declares nothing to observe, so the binding lifecycle reduces to a dirty flag guarded by
 * synchronized(this). invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public class TicketDetailsBarcodesFragmentBindingImpl extends TicketDetailsBarcodesFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids get slots 1 to 33 with no gaps or repeats. Slot 0 is the root, which needs no entry
   * here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.barcode, 2);
    sViewsWithIds.put(R.id.stamp, 3);
    sViewsWithIds.put(R.id.online_events_wrapper, 4);
    sViewsWithIds.put(R.id.online_event_selector, 5);
    sViewsWithIds.put(R.id.view_links_button, 6);
    sViewsWithIds.put(R.id.multiple_ticket_wrapper, 7);
    sViewsWithIds.put(R.id.multiple_ticket_icon, 8);
    sViewsWithIds.put(R.id.refund_status, 9);
    sViewsWithIds.put(R.id.ticket_index, 10);
    sViewsWithIds.put(R.id.attendee_name, 11);
    sViewsWithIds.put(R.id.ticket_class_name, 12);
    sViewsWithIds.put(R.id.attendee_assigned_unit, 13);
    sViewsWithIds.put(R.id.event_name, 14);
    sViewsWithIds.put(R.id.date_wrapper, 15);
    sViewsWithIds.put(R.id.ticket_details_date, 16);
    sViewsWithIds.put(R.id.add_to_calendar_text, 17);
    sViewsWithIds.put(R.id.location_wrapper, 18);
    sViewsWithIds.put(R.id.venue_name, 19);
    sViewsWithIds.put(R.id.venue_address, 20);
    sViewsWithIds.put(R.id.map_link, 21);
    sViewsWithIds.put(R.id.order_number, 22);
    sViewsWithIds.put(R.id.ticket_description_title, 23);
    sViewsWithIds.put(R.id.ticket_description_text, 24);
    sViewsWithIds.put(R.id.summary_wrapper, 25);
    sViewsWithIds.put(R.id.event_summary_title, 26);
    sViewsWithIds.put(R.id.event_summary, 27);
    sViewsWithIds.put(R.id.event_detail_link, 28);
    sViewsWithIds.put(R.id.organizer_wrapper, 29);
    sViewsWithIds.put(R.id.organizer_name, 30);
    sViewsWithIds.put(R.id.follow_button, 31);
    sViewsWithIds.put(R.id.refund_policy_wrapper, 32);
    sViewsWithIds.put(R.id.refund_policy_text, 33);
  }

  public TicketDetailsBarcodesFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 34 covers slots 0 through 33. Any id added to sViewsWithIds needs this count raised so that
    // its slot fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private TicketDetailsBarcodesFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around. For
    // example, addToCalendarText comes first and takes slot 17, and stateLayout takes slot 0, the
    // root. Each cast checks the view's real type, so a widget type changed in the layout shows up
    // here as ClassCastException.
    super(bindingComponent, root, 0
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[17]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[13]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[28]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[14]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[27]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[26]
        , (com.callevik.attendee.legacy.follow.ui.FollowProfileButton) bindings[31]
        , (android.widget.LinearLayout) bindings[18]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[21]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (com.callevik.attendee.legacy.common.components.StateSelector) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[22]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[30]
        , (android.widget.LinearLayout) bindings[29]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[33]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.TextView) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.callevik.attendee.legacy.common.components.StateLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[25]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[12]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[24]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[23]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[20]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[19]
        , (android.widget.Button) bindings[6]
        );
    // Clears the root's tag now that mapBindings has read it.
    this.stateLayout.setTag(null);
    // Registers this binding on the root so a later lookup of the root's binding returns this
    // object.
    setRootTag(root);
    // Leaves one pending binding pass queued from construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock as the writers, so the answer is consistent with a concurrent
        // invalidateAll or executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false for any field id tells the base class nothing changed, so no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, because there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1. Either value
   * makes hasPendingBindings return true.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
