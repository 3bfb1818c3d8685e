/*
 * Shows a ticket order on the small event card layout, reusing the card's views and protected
 * helpers. It adds a claim banner for unclaimed gift tickets, a ticket count in the tag and a
 * corner marker for new current orders.
 */
package com.callevik.attendee.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.EventOrder;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.DateUtils;

import java.util.Date;
import java.util.TimeZone;

public class SmallOrderCardViewHolder extends SmallEventCardViewHolder {

  public SmallOrderCardViewHolder(ViewGroup parent) {
    super(parent, R.layout.small_event_card);
  }

  /**
   * Sets every view it uses, including the claim layout and corner triangle, so a recycled holder
   * drops whatever its last order showed.
   */
  public void showOrder(EventOrder order, boolean first) {
    setPadding(first);
    ImageUtils.showOrderImage(itemView.getContext(), order, mEventImage, mSeparator);
    showTitle(order.name);
    if (order.isGiftTicket && !order.isGiftTicketClaimed) {
      mClaimLayout.setVisibility(View.VISIBLE);
    } else {
      mClaimLayout.setVisibility(View.GONE);
    }
    showDate(order);
    String address = AddressUtils.getLocationString("", order.address1, order.address2, order.city, order.state, order.postalCode);
    showAddress(AddressUtils.shortDisplayAddress(order.venueName, address));
    // Turns off all-caps so the ticket count keeps the string resource's casing.
    mEventTag.setAllCaps(false);
    // One ticket or fewer, including 0, uses the singular string; e.g. 3 formats the plural string
    // with 3.
    if (order.ticketQuantity > 1) {
      mEventTag.setText(itemView.getResources().getString(R.string.ticket_card_count_plural, order.ticketQuantity));
    } else {
      mEventTag.setText(itemView.getResources().getString(R.string.ticket_card_count_singular));
    }

    if (order.isCurrent()) {
      mCornerTriangle.setVisibility(order.isNew ? View.VISIBLE : View.GONE);
    } else {
      mCornerTriangle.setVisibility(View.GONE);
    }
  }

  /**
   * Overloads rather than overrides showDate, because the parameter is an EventOrder. A positive
   * hideStartDate leaves the date empty. Otherwise startTimeEpic is read as epoch milliseconds and
   * formatted in the order's time zone; TimeZone.getTimeZone falls back to GMT for an unknown id.
   */
  protected void showDate(EventOrder order) {
    String str;
    if (order.hideStartDate > 0) {
      str = "";
    } else {
      str = DateUtils.formatDatetime(new Date(order.startTimeEpic), TimeZone.getTimeZone(order.timeZone));
    }
    mEventDate.setText(str);
    // Clears the repeat icon that the event version of showDate may have left on a recycled view.
    mEventDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }
}
