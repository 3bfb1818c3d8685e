/*
 * Shows the event organizer's name and logo with rows to open the organizer profile, contact the
 * organizer or request a refund. setEvent decides which rows appear from the organizer name, the
 * organizer and event ids, and whether the order was free. It then attaches listeners that open
 * fragments through ScreenBuilder with the event, order id and referrer. The name is rendered
 * through a format string with a colour span, and the logo is loaded only when a URL exists.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.fragments.ContactOrganizerFragment;
import com.callevik.attendee.fragments.OrganizerDetailsFragment;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.OrderedTicketDetail;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ScreenBuilder;

/**
 * Custom view to display organizer information, which can be created in XML or programatically.
 */
public class EventOrganizerCustomView extends LinearLayout {


	@BindView(R.id.organizer_name) View mOrganizerNameView;
	@BindView(R.id.textview_organizer_name) TextView mOrganizerNameTextView;
	@BindView(R.id.imageview_organizer_image_thumb) ImageView mOrganizerLogo;
	@BindView(R.id.contact_organizer) View mContactOrganizerView;
	@BindView(R.id.request_refund) View mRequestRefund;

	public EventOrganizerCustomView(final Context context) {
		super(context);
		init();
	}

	public EventOrganizerCustomView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Both constructors run this, so the bound fields are set once construction finishes.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.event_organizer_custom_view, this);
		ButterKnife.bind(this);
	}

	/**
	 * Without an event or organizer name only the name row is hidden; the contact and refund rows
	 * keep whatever visibility the layout or an earlier call gave them.
	 */
	public void setEvent(OrderedTicketDetail orderedTicketDetail, final EventDetail event, final Referrer referrer) {
		if(event != null && !TextUtils.isEmpty(event.getOrganizerName())){
			setEventOrganizerName(event.getOrganizerName());
			setOrganizerLogo(event.getOrganizerLogo());
			mOrganizerNameView.setOnClickListener((v) -> {
				// launch the organizer profile
				ScreenBuilder.build(OrganizerDetailsFragment.class, referrer)
					.setObject(NgapiEventUtils.getOrganizerProfile(event))
					.putExtra("event_id", event.getEventId())
					.open(getContext());
			});
			// Contact and refund both need an organizer id and an event id, and both open
			// ContactOrganizerFragment, told apart only by the request_refund extra.
			boolean hasOrgIdAndEventId = !TextUtils.isEmpty(event.getOrganizerId())
					&& !TextUtils.isEmpty(event.getEventId());
			if (hasOrgIdAndEventId) {
				mContactOrganizerView.setVisibility(VISIBLE);
				mContactOrganizerView.setOnClickListener((v) ->
						ScreenBuilder.build(ContactOrganizerFragment.class, referrer)
								.setObject(NgapiEventUtils.getOrganizerProfile(event))
								.putExtra("event_id", event.getEventId())
								.putExtra("order_id", orderedTicketDetail.getOrderId())
								.open(getContext()));
			} else {
				mContactOrganizerView.setVisibility(GONE);
			}
			// The refund row also requires that isFreeOrder finds at least one paid entry.
			if (hasOrgIdAndEventId && !isFreeOrder(orderedTicketDetail)) {
				mRequestRefund.setVisibility(VISIBLE);
				mRequestRefund.setOnClickListener(v -> {
					// launch the organizer request refund form
					ScreenBuilder.build(ContactOrganizerFragment.class, referrer)
							.setObject(NgapiEventUtils.getOrganizerProfile(event))
							.putExtra("event_id", event.getEventId())
							.putExtra("order_id", orderedTicketDetail.getOrderId())
							.putExtra("request_refund", true)
							.open(getContext());
				});
			} else {
				mRequestRefund.setVisibility(GONE);
			}
		} else {
			mOrganizerNameView.setVisibility(View.GONE);
		}
	}

	/**
	 * Puts the name into the search_filter_sort_by format and greys the start of the text with a
	 * fixed colour span whose end is computed from the length of the format string, not of the
	 * formatted text.
	 */
	private void setEventOrganizerName(final String organizerName){
		final Resources res = getResources();
		final String sBy = res.getString(R.string.search_filter_sort_by);
		final String organizerNameString = String.format(sBy, organizerName);
		final SpannableStringBuilder ssbText = new SpannableStringBuilder(organizerNameString);
		ssbText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), 0, sBy.length() - 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		mOrganizerNameTextView.setText(ssbText);
		mOrganizerNameView.setVisibility(View.VISIBLE);
	}

	/**
	 * A null or empty URL hides the logo view; otherwise the view is shown and ImageUtils loads
	 * the image into it.
	 */
	private void setOrganizerLogo(final String organizerLogoUrl){
		if (TextUtils.isEmpty(organizerLogoUrl)) {
			mOrganizerLogo.setVisibility(GONE);
		} else {
			mOrganizerLogo.setVisibility(VISIBLE);
			ImageUtils.loadHeightScaledLogo(getContext(), organizerLogoUrl, 0, mOrganizerLogo);
		}
	}

	/**
	 * Returns false at the first false flag; for example [true, false] returns false at the second
	 * entry. An empty list counts as free, so no refund row is shown for it.
	 */
	protected static boolean isFreeOrder(OrderedTicketDetail orderedTicketDetail) {
		for (Boolean isFree : orderedTicketDetail.isFree()) {
			if (!isFree) {
				return false;
			}
		}
		return true;
	}
}
