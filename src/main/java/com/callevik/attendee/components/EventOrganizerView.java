/*
 * Shows an event's organizer section: logo, name, description, a contact button, and up to three
 * of the organizer's other events as small cards. Both setEvent overloads and setOrganizer pass
 * into displayOrganizer with different flag sets. displayOrganizer fills each child view and then
 * reveals the whole view, which init hid. Click handlers forward to one EventOrganizerViewListener
 * and read mListener at click time. The description, however, only receives the listener during
 * displayOrganizer, so setListener should come before the display calls. setRelatedEvents fills
 * the card list separately.
 */
package com.callevik.attendee.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SmallEventCardViewHolder;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventOrganizerView extends LinearLayout implements EventInfoCustomView {

    /**
     * Duration passed to ViewUtils.animateLayoutChanges when related events are added with animate
     * set.
     */
    private static final int ANIMATION_DURATION = 200;

    @BindView(R.id.logo) ImageView mOrganizerLogo;
    @BindView(R.id.name) TextView mOrganizerNameView;
    @BindView(R.id.contact_button) TextView mContactButton;
    @BindView(R.id.contact_hint_text) TextView mContactButtonHint;
    @BindView(R.id.events) TextView mEventsCountsView;
    @BindView(R.id.clickable_organizer_header) View mClickableHeader;
    @BindView(R.id.description_view) DescriptionView mDescription;

    /**
     * Becomes true once a logo is shown or requested; while it is true, setOrganizerLogo does
     * nothing, so later organizers keep the first logo, size and transition name. Nothing in this
     * class sets it back to false.
     */
    private boolean mLoadingImage;

    private EventOrganizerViewListener mListener;

    public interface EventOrganizerViewListener extends DescriptionView.DescriptionViewListener {
        void onOrganizerRelatedEventClicked(NewEventDetails event);
        void onOrganizerShowMoreRelatedEventsClicked();
        void onOrganizerClicked();
        void onContactOrganizerClicked();
    }

    public EventOrganizerView(Context context) {
        super(context);
        init();
    }

    public EventOrganizerView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.event_organizer_view, this);

        ButterKnife.bind(this);

        // The view stays hidden until displayOrganizer receives a non-null organizer.
        setVisibility(View.GONE);

        // In the layout editor the view shows a fixed organizer named "Example Organizer"; its
        // logo is hidden because it has no URL and showFakeImage is false.
        if (isInEditMode()) {
            setVisibility(View.VISIBLE);
            displayOrganizer(dummyOrganizer(), true, true, true, false, R.dimen.organizer_details_logo_circle_diameter);
        }
    }

    @Override
    public void setEvent(EventDetail event) {
        if (event != null) {
            // The contact button appears only when both the organizer id and the event id are
            // non-empty; an event with id "e1" but an empty organizer id gets no contact button,
            // and its contact hint is hidden too.
            boolean hasOrganizerProfile = !TextUtils.isEmpty(event.getOrganizerId()) && !TextUtils.isEmpty(event.getEventId());
            displayOrganizer(organizerFromOldStyleEvent(event), true, hasOrganizerProfile, true, false, R.dimen.organizer_details_logo_circle_diameter);
        }
    }

    @Override
    public void setEvent(NewEventDetails event) {
        if (event != null && event.getOrganizer() != null) {
            // Unlike the other overload, an event without organizer data leaves the view hidden.
            boolean hasOrganizerProfile = !TextUtils.isEmpty(event.getOrganizer().getOrganizerId()) && !TextUtils.isEmpty(event.getEventId());
            displayOrganizer(event.getOrganizer(), true, hasOrganizerProfile, true, false, R.dimen.organizer_details_logo_circle_diameter);
        }
    }

    public void setOrganizer(OrganizerProfile organizer) {
        if (organizer != null) {
            // Here the header is not clickable, contact is always offered, the larger logo size is
            // used, and a missing logo URL falls back to the default drawable.
            displayOrganizer(organizer, false, true, false, true, R.dimen.organizer_details_logo_circle_diameter_large);
        }
    }

    /**
     * Fills the view in a fixed order: name, logo, description, then listeners. The listener step
     * must follow the name step because it can hide again the contact hint that the name step
     * shows.
     */
    private void displayOrganizer(OrganizerProfile organizer, boolean clickableHeader, boolean showContactOrganizer, boolean showEventsCount, boolean showFakeImage, @DimenRes int imageSize) {
        if (organizer != null) {
            setEventOrganizerName(organizer.getName());
            setOrganizerLogo(organizer, showFakeImage, imageSize);
            setOrganizerDescription(organizer);
            setUpViewListeners(showContactOrganizer, clickableHeader);

            setVisibility(View.VISIBLE);
        }
    }

    private void setOrganizerDescription(final OrganizerProfile organizer) {
        // Any non-null listener passes this check, because the listener interface extends
        // DescriptionViewListener; so it only skips a null listener, and the description then
        // keeps the listener it had.
        if (mListener instanceof DescriptionView.DescriptionViewListener) {
            mDescription.setListener(mListener);
        }

        mDescription.setOrganizer(organizer);
        mDescription.setVisibility(View.VISIBLE);
    }

    private void setEventOrganizerName(final String organizerName) {
        if (!TextUtils.isEmpty(organizerName)) {
            mOrganizerNameView.setText(organizerName);
            mOrganizerNameView.setVisibility(View.VISIBLE);
            mContactButtonHint.setVisibility(View.GONE);
        } else {
            mContactButtonHint.setVisibility(View.VISIBLE);
            mOrganizerNameView.setVisibility(View.GONE);
        }
    }

    private void setOrganizerLogo(final OrganizerProfile organizer, boolean showFakeImage, @DimenRes int imageSize) {
        String organizerLogoUrl = (organizer.getLogo() != null) ? organizer.getLogo().getUrl() : null;
        if (!mLoadingImage) {
            // The transition name lets this logo be matched by name in a transition; organizer id
            // "42" gives "organizer_42".
            ViewCompat.setTransitionName(mOrganizerLogo, "organizer_" + organizer.getOrganizerId());

            final ViewGroup.LayoutParams params = mOrganizerLogo.getLayoutParams();
            params.height = params.width = getResources().getDimensionPixelSize(imageSize);
            mOrganizerLogo.setLayoutParams(params);

            if (TextUtils.isEmpty(organizerLogoUrl)) {
                if (showFakeImage) {
                    mLoadingImage = true;

                    // TODO: fix so that we don't end up displaying the default logo and then cancelling the request and then changing the default logo (for the case when no image is found)
                    mOrganizerLogo.setVisibility(View.VISIBLE);
                    mOrganizerLogo.setImageResource(R.drawable.ic_organizer_default_logo);
                    mOrganizerLogo.setBackgroundResource(R.drawable.organizer_logo_placeholder_background);
                    // Cancelling any pending Picasso load into this view keeps a late download
                    // from replacing the default logo just set.
                    ImageUtils.getPicassoInstance(getContext()).cancelRequest(mOrganizerLogo);
                } else {
                    this.mOrganizerLogo.setVisibility(View.GONE);
                }
            } else {
                mLoadingImage = true;

                mOrganizerLogo.setVisibility(View.VISIBLE);

                ImageUtils.setOrganizerLogo(mOrganizerLogo, organizer.getLogo(), R.drawable.ic_organizer_default_logo,
                        R.dimen.organizer_details_logo_circle_diameter, R.color.default_extracted_event_color);
            }
        }
    }

    /**
     * Shows a count line only when show is set and at least one event exists; 1 upcoming and 0
     * past give the singular text, while 2 upcoming and 3 past give the plural text formatted with
     * 5.
     */
    private void setOrganizerOtherEvents(int numUpcomingEvents, int numPastEvents, boolean show) {
        if (show && (numUpcomingEvents > 0 || numPastEvents > 0)) {
            int totalEvents = numUpcomingEvents + numPastEvents;
            if (totalEvents == 1) {
                this.mEventsCountsView.setText(R.string.total_events_singular);
            } else {
                this.mEventsCountsView.setText(getResources().getString(R.string.total_events_plural, totalEvents));
            }

            this.mEventsCountsView.setVisibility(View.VISIBLE);
        } else {
            this.mEventsCountsView.setVisibility(View.GONE);
        }
    }

    private void setUpViewListeners(boolean showContactOrganizer, boolean clickableOrganizerHeader) {
        if(clickableOrganizerHeader) {
            this.mClickableHeader.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onOrganizerClicked();
                }
            });
        } else {
            // clear out the click listener and mark the view as not clickable (e.g. so it no longer changes color when pressed)
            this.mClickableHeader.setOnClickListener(null);
            this.mClickableHeader.setClickable(false);
        }

        if (showContactOrganizer) {
            this.mContactButton.setVisibility(View.VISIBLE);
            this.mContactButton.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onContactOrganizerClicked();
                }
            });
        } else {
            this.mContactButton.setVisibility(View.GONE);
            this.mContactButtonHint.setVisibility(View.GONE);
        }
    }

    public void setRelatedEvents(EventsApi.RelatedEventsResponse relatedEvents, boolean animate) {
        if (relatedEvents == null || relatedEvents.getEventsFromTheSameOrganizer() == null || relatedEvents.getEventsFromTheSameOrganizer().isEmpty()) {
            // A null or empty response returns before the group is touched, so cards from an
            // earlier call stay and the group keeps its previous visibility.
            return;
        }

        ViewGroup organizerEventsGroup = (ViewGroup) findViewById(R.id.organizer_events_group);
        // This group has no bound field, so it is looked up by id; its old cards are removed so
        // that repeated calls replace the cards rather than append to them.
        organizerEventsGroup.removeAllViews();

        int i = 0;
        int max = 3;

        // Sorting a copy leaves the response's own list in its original order; events are ordered
        // by ascending start.
        List<NewEventDetails> events = new ArrayList<>(relatedEvents.getEventsFromTheSameOrganizer());
        Collections.sort(events, (left, right) -> left.getStart().compareTo(right.getStart()));

        if (animate) {
            ViewUtils.animateLayoutChanges(this, ANIMATION_DURATION);
        }

        for (final NewEventDetails event : events) {
            if (i >= max) {
                break;
            }

            i += 1;

            // TODO: Add data/event logging
            SmallEventCardViewHolder controller = new SmallEventCardViewHolder(organizerEventsGroup, R.layout.small_event_card);
            controller.showEvent(event, false);
            controller.showShadow(false);
            controller.setOnClickListener(view -> {
                // Clicks are forwarded only when the card sits in an Activity context and a
                // listener is set.
                if (view.getContext() instanceof Activity && mListener != null) {
                    mListener.onOrganizerRelatedEventClicked(event);
                }
            });
            organizerEventsGroup.addView(controller.itemView);
        }

        // The size check uses the full response list, so five events give three cards plus the
        // show-more view, while exactly three give no extra view.
        if (relatedEvents.getEventsFromTheSameOrganizer().size() > max) {
            View moreOrganizerEventsView = LayoutInflater.from(getContext()).inflate(R.layout.show_more_elipsis_view, organizerEventsGroup, false);
            moreOrganizerEventsView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onOrganizerShowMoreRelatedEventsClicked();
                }
            });
            organizerEventsGroup.addView(moreOrganizerEventsView);
        }

        organizerEventsGroup.setVisibility(View.VISIBLE);
    }

    public void setListener(EventOrganizerViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Creates an OrganizerProfile from an old-style EventDetail.
     */
    private OrganizerProfile organizerFromOldStyleEvent(EventDetail event) {
        // Copies the old event's organizer fields into the profile type that displayOrganizer
        // expects, wrapping the logo value with a null first argument. The result is never null,
        // so an old-style event always reveals the view.
        OrganizerProfile organizer = new OrganizerProfile();
        organizer.setOrganizerId(event.getOrganizerId());
        organizer.setName(event.getOrganizerName());
        ImageResource logo = new ImageResource(null, event.getOrganizerLogo());
        organizer.setLogo(logo);
        return organizer;
    }

    private OrganizerProfile dummyOrganizer() {
        OrganizerProfile organizer = new OrganizerProfile();
        organizer.setOrganizerId("1");
        organizer.setName("Example Organizer");
        return organizer;
    }
}
