/*
 * Connects a SmallEventCardViewHolder's annotated fields to the views of its inflated card. The
 * constructor looks up each view by id in the source view and assigns it to the holder; a missing
 * view or one of the wrong type makes the lookup fail. unbind clears the same fields and may be
 * called only once.
 */
package com.callevik.attendee.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceTextView;

public class SmallEventCardViewHolder_ViewBinding<T extends SmallEventCardViewHolder> implements Unbinder {
  /**
   * Kept so unbind can reach the holder; set to null once bindings are cleared.
   */
  protected T target;

  @UiThread
  public SmallEventCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventName'", TextView.class);
    target.mEventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'mEventDate'", CustomTypeFaceTextView.class);
    target.mEventAddress = Utils.findRequiredViewAsType(source, R.id.event_address, "field 'mEventAddress'", TextView.class);
    target.mEventImage = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'mEventImage'", ImageView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.event_card_image_separator, "field 'mSeparator'");
    target.mEventTag = Utils.findRequiredViewAsType(source, R.id.event_tag, "field 'mEventTag'", TextView.class);
    target.mCornerTriangle = Utils.findRequiredView(source, R.id.corner_triangle, "field 'mCornerTriangle'");
    target.mClaimLayout = Utils.findRequiredView(source, R.id.layout_claim, "field 'mClaimLayout'");
    target.mCardInner = Utils.findRequiredView(source, R.id.card_inner, "field 'mCardInner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an IllegalStateException, because target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEventName = null;
    target.mEventDate = null;
    target.mEventAddress = null;
    target.mEventImage = null;
    target.mSeparator = null;
    target.mEventTag = null;
    target.mCornerTriangle = null;
    target.mClaimLayout = null;
    target.mCardInner = null;

    this.target = null;
  }
}
