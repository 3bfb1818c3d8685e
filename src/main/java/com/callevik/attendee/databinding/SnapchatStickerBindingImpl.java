/*
 * Concrete binding for snapchat_sticker that fills the day, month and event-name text views from
 * the bound DestinationEvent. setEvent, called directly or through setVariable, stores the event,
 * registers it as observed local field 0 and schedules a rebind; later changes reported by that
 * event come back through onFieldChange. Dirty bits record the cause, 0x1 for the event and 0x2
 * for a full refresh, and executeBindings takes a copy of them and clears them before deciding
 * whether to rewrite the texts.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callevik.models.destination.DestinationEvent;

public class SnapchatStickerBindingImpl extends SnapchatStickerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only image, image_view and divider have ids (slots 4 to 6). Slots 1 to 3 hold the three text
    // views with expressions, which are found by their binding tags. With the root at 0 the array
    // size is 7.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callevik.attendee.R.id.image, 4);
    sViewsWithIds.put(com.callevik.attendee.R.id.image_view, 5);
    sViewsWithIds.put(com.callevik.attendee.R.id.divider, 6);
  }

  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SnapchatStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SnapchatStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 reserves observed slot 0 for the event. The order matters: dateDay comes from
    // bindings[2] and dateMonth from bindings[1].
    super(bindingComponent, root, 1
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[2]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[1]
        , (android.view.View) bindings[6]
        , (com.callevik.components.ui.CustomTypeFaceTextView) bindings[3]
        , (androidx.percentlayout.widget.PercentFrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    // The three views with expressions have their binding tags cleared once they are captured.
    this.dateDay.setTag(null);
    this.dateMonth.setTag(null);
    this.eventNameView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with the full-refresh bit 0x2.
        mDirtyFlags = 0x2L;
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
    // 10 is the one id this binding maps to the event; any other id returns false, telling the
    // caller it was not accepted.
    if (10 == variableId) {
      setEvent((com.callevik.models.destination.DestinationEvent) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setEvent(DestinationEvent Event) {
    // Registration comes first, so replacing the event stops observing the old one and starts
    // observing the new one; passing null only removes the observer.
    updateRegistration(0, Event);
    this.mEvent = Event;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the event property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEvent((com.callevik.models.destination.DestinationEvent) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEvent(DestinationEvent Event, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the event dirty and asks for a rebind; every other id returns false.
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
    // Copies and clears the bits under the lock, so a change that arrives while binding sets bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String eventDateComponentDay = null;
    java.lang.String eventDateComponentMonth = null;
    com.callevik.models.destination.DestinationEvent event = mEvent;
    java.lang.String eventName = null;

    // The 0x3 mask accepts either cause. After setEvent alone the flags are 0x1, and 0x1 & 0x3 =
    // 1, so the texts refresh; after invalidateAll they are 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {

                // The name is read only when the event is non-null; otherwise eventName stays null
                // and the name view gets null text. The date helper is called even when event is
                // null, so it receives null.
                if (event != null) {
                    // read event.name
                    eventName = event.getName();
                }

                // read DestinationFormatUtils.startDateComponent(event, "d")
                eventDateComponentDay = com.callevik.attendee.utilities.DestinationFormatUtils.startDateComponent(event, "d");
                // read DestinationFormatUtils.startDateComponent(event, "MMM")
                eventDateComponentMonth = com.callevik.attendee.utilities.DestinationFormatUtils.startDateComponent(event, "MMM");
    }
    // All values are computed first and then applied, so all three texts are written in the same
    // pass.
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateDay, eventDateComponentDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateMonth, eventDateComponentMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventNameView, eventName);
    }
  }
}
