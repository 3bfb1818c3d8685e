/*
 * Shows related events as a vertical stack of titled sections, each holding a row of small event
 * cards. initialize() must run first: it inflates one placeholder section per title, each filled
 * with loading cards, so the layout is visible before any data arrives. setRelatedEvents() then
 * keeps only usable sections and adds or removes section views to match their count. It fills the
 * cards in start-time order, skips the source event, and drops unused cards. The static producers
 * turn an EventsApi.RelatedEventsResponse into sections, and RelatedEventsSection carries each
 * section's title, events and analytics action.
 */
package com.callevik.attendee.components;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SmallEventCardViewHolder;
import com.callevik.attendee.fragments.EventListingFragment;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.database.EventFormatDao;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.EventFormat;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * View that shows a set of related events
 */
public class RelatedEventsView extends LinearLayout {
    /**
     * Passed to ViewUtils.animateLayoutChanges so that resizing and filling the sections is
     * animated.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Sets both how many card slots addSectionView inflates per section and how many events
     * setRelatedEvents shows in one section, so changing it affects both.
     */
    private static final int MAX_EVENTS_PER_SECTION = 10;
    private Referrer mReferrer;
    private String mSourceEventId;
    /**
     * Becomes true once setRelatedEvents has filled the sections, after which further calls do
     * nothing. It stays false when no section was usable.
     */
    private boolean mShowingRelatedEvents;
    /**
     * Makes initialize() a one-time call and lets setRelatedEvents refuse to run before it.
     */
    private boolean mInitialized;
    private Analytics.GACategory mGaCategory;

    public RelatedEventsView(Context context) {
        super(context);
        initInternal();
    }

    public RelatedEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternal();
    }

    public RelatedEventsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInternal();
    }

    /**
     * Shared by all three constructors so the sections always stack vertically.
     */
    private void initInternal() {
        setOrientation(VERTICAL);
    }

    /**
     * Only the first call has any effect, so later titles, referrer or source id are ignored. A
     * null sourceEventId never matches an event id, so no event is skipped as the source.
     */
    public void initialize(@Nullable String sourceEventId, @NonNull Referrer referrer, @Nullable Analytics.GACategory gaCategory, @NonNull String[] titles) {
        if (!mInitialized) {
            mSourceEventId = sourceEventId;
            mReferrer = referrer;
            mGaCategory = gaCategory;
            mInitialized = true;
            for (String title : titles) {
                addSectionView(title);
            }
            mShowingRelatedEvents = false;
        }
    }

    public void setRelatedEvents(final @NonNull List<RelatedEventsSection> sections) {
        if (!mInitialized) {
            throw new IllegalStateException("View not initialized. Users must call initialize() before this call");
        }
        if (!mShowingRelatedEvents) {
            // Sections that are empty, or that hold only the source event, are dropped here while
            // order is kept.
            final RelatedEventsSection[] usableSections = getUsableSections(sections);
            if (usableSections.length == 0) {
                // Nothing to show, so the placeholders go. The flag stays false, so a later call
                // can rebuild by adding section views again.
                removeAllViews();
            } else {
                ViewUtils.animateLayoutChanges(this, ANIMATION_DURATION);
                // Reconciles the placeholders with the data. For example, with 3 titles and 2
                // usable sections, removeViews(2, 1) drops the last placeholder; with 4 usable
                // sections, one untitled placeholder is added.
                final int numberOfDummyLoadingSections = getChildCount();
                if (usableSections.length < numberOfDummyLoadingSections) {
                    removeViews(usableSections.length, numberOfDummyLoadingSections - usableSections.length);
                } else if (usableSections.length > numberOfDummyLoadingSections) {
                    addSectionViews(usableSections.length - numberOfDummyLoadingSections);
                }

                // Section i is drawn into child view i, and its title replaces the placeholder
                // title.
                for (int i = 0; i < usableSections.length; i++) {
                    final RelatedEventsSection section = usableSections[i];
                    final View sectionView = getChildAt(i);
                    ((TextView)sectionView.findViewById(R.id.title_text_view)).setText(section.getTitle());
                    final List<NewEventDetails> sortedEvents = section.getSortedEvents();
                    final ViewGroup eventsViewGroup = (ViewGroup) sectionView.findViewById(R.id.events_view_group);
                    int numOfShownEvents = 0;
                    // numOfShownEvents is the next free card slot, which is not always j, because
                    // skipping the source event does not use up a slot.
                    for (int j = 0; j < sortedEvents.size(); j++) {
                        final NewEventDetails event = sortedEvents.get(j);
                        if (event.getEventId().equals(mSourceEventId)) {
                            //skip the same event
                        } else {
                            // Relies on addSectionView having stored each card's holder as the tag
                            // of its itemView.
                            final View view = eventsViewGroup.getChildAt(numOfShownEvents);
                            final SmallEventCardViewHolder holder = (SmallEventCardViewHolder) view.getTag();
                            holder.showEvent(event, false);
                            // Captured per section so a click is logged with the action of the
                            // section it came from.
                            final Analytics.GAAction action = section.getGaAction();
                            holder.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only a view inside an Activity logs the click and opens the
                                    // event detail screen; any other context makes the click do
                                    // nothing.
                                    if (v.getContext() instanceof Activity) {
                                        Analytics.logGAEvent(v.getContext(), mGaCategory, action, null, mSourceEventId);
                                        EventListingFragment.launchEventDetailActivity(v.getContext(), event, CommonFragment.LaunchedFrom.OTHER, mReferrer);
                                    }
                                }
                            });
                            numOfShownEvents += 1;
                            // Stops at the cap, so later events in the sorted list are never
                            // shown.
                            if (numOfShownEvents == MAX_EVENTS_PER_SECTION) {
                                break;
                            }
                        }
                    }
                    // Removes the loading cards that got no event. For example, 4 events including
                    // the source fill 3 slots, so the 7 slots from index 3 on are removed.
                    if (eventsViewGroup.getChildCount() > numOfShownEvents) {
                        eventsViewGroup.removeViews(numOfShownEvents, eventsViewGroup.getChildCount() - numOfShownEvents);
                    }
                }
                mShowingRelatedEvents = true;
            }
        }

    }

    @NonNull
    private RelatedEventsSection[] getUsableSections(List<RelatedEventsSection> sections) {
        final List<RelatedEventsSection> sectionsToUse = new ArrayList<>();
        for (RelatedEventsSection section : sections) {
            if (section.isUsable(mSourceEventId)) {
                sectionsToUse.add(section);
            }
        }
        return sectionsToUse.toArray(new RelatedEventsSection[sectionsToUse.size()]);
    }

    /**
     * Extra sections get a null title, which is overwritten with the section title right after.
     */
    private void addSectionViews(int count) {
        if (count > 0) {
            for(int i = 0; i < count; i++) {
                addSectionView(null);
            }
        }
    }

    /**
     * The section is inflated without attaching, then appended at the end with addView. Each of
     * its MAX_EVENTS_PER_SECTION cards starts in the loading state with a shadow.
     */
    private void addSectionView(String title) {
        final View relatedEventsSection = LayoutInflater.from(getContext()).inflate(R.layout.related_events_section_view, this, false);
        ((TextView)relatedEventsSection.findViewById(R.id.title_text_view)).setText(title);
        final ViewGroup viewGroup = (ViewGroup) relatedEventsSection.findViewById(R.id.events_view_group);
        for (int i = 0; i < MAX_EVENTS_PER_SECTION; i++) {
            final SmallEventCardViewHolder holder = new SmallEventCardViewHolder(viewGroup, R.layout.mini_event_card);
            holder.showLoadingState();
            holder.showShadow(true);
            holder.itemView.setTag(holder);
            viewGroup.addView(holder.itemView);
        }
        addView(relatedEventsSection);
    }

    @Nullable
    public static RelatedEventsSection produceEventsInSameCategorySection(Context context, EventsApi.RelatedEventsResponse relatedEventsResponse) {
        RelatedEventsSection section = null;
        if (context != null && relatedEventsResponse != null
                && relatedEventsResponse.getEventsInTheSameCategory() != null
                && relatedEventsResponse.getEventsInTheSameCategory().size() != 0) {
            String categoryTitle = null;
            if (relatedEventsResponse.getEventsInTheSameCategory() != null && !relatedEventsResponse.getEventsInTheSameCategory().isEmpty()) {
                final NewEventDetails firstEvent = relatedEventsResponse.getEventsInTheSameCategory().get(0);
                final EventCategory category = EventCategoryDao.getDao(context).categoryWithId(firstEvent.getCategoryId());
                final EventFormat format = EventFormatDao.getDao(context).formatWithId(firstEvent.getFormatId());
                if (category != null && category.getShortNameLocalized() != null) {
                    categoryTitle = category.getShortNameLocalized();
                } else if (format != null && format.getShortNameLocalized() != null) {
                    categoryTitle = format.getShortNameLocalized();
                }
            }
            final String eventsInTheSameCategorySectionTitle;
            // An empty name counts as missing here too, so it falls back to the generic title.
            if (!TextUtils.isEmpty(categoryTitle)) {
                eventsInTheSameCategorySectionTitle = context.getString(R.string.related_events_category_title, categoryTitle);
            } else {
                eventsInTheSameCategorySectionTitle = context.getString(R.string.related_events_generic_title);
            }
            section = new RelatedEventsSection(eventsInTheSameCategorySectionTitle,
                    relatedEventsResponse.getEventsInTheSameCategory(), Analytics.GAAction.RELATED_EVENT_CATEGORY);
        }
        return section;
    }

    @Nullable
    public static RelatedEventsSection produceEventsCustomersAlsoViewedSection(Context context, EventsApi.RelatedEventsResponse relatedEventsResponse) {
        RelatedEventsSection section = null;
        if (context != null && relatedEventsResponse != null
                && relatedEventsResponse.getEventsCustomersAlsoViewed() != null
                && relatedEventsResponse.getEventsCustomersAlsoViewed().size() != 0) {
            final String eventsCustomersAlsoViewedTitle = context.getString(R.string.related_events_clicks_title);
            section = new RelatedEventsSection(eventsCustomersAlsoViewedTitle,
                    relatedEventsResponse.getEventsCustomersAlsoViewed(), Analytics.GAAction.RELATED_EVENT_CLICK);
        }
        return section;
    }

    @Nullable
    public static RelatedEventsSection produceEventsFromSameOrganizerSection(Context context, EventsApi.RelatedEventsResponse relatedEventsResponse) {
        RelatedEventsSection section = null;
        if (context != null && relatedEventsResponse != null
                && relatedEventsResponse.getEventsFromTheSameOrganizer() != null
                && relatedEventsResponse.getEventsFromTheSameOrganizer().size() != 0) {
            final String eventsCustomersAlsoViewedTitle = context.getString(R.string.related_events_organizer_title);
            section = new RelatedEventsSection(eventsCustomersAlsoViewedTitle,
                    relatedEventsResponse.getEventsFromTheSameOrganizer(), Analytics.GAAction.RELATED_EVENT_ORGANIZER);
        }
        return section;
    }

    /**
     * Holds one section's title, events and analytics action. It is made parcelable through
     * GsonParcelable, whose Creator is bound to this class.
     */
    public static class RelatedEventsSection extends GsonParcelable {
        String mTitle;
        List<NewEventDetails> mEvents;
        Analytics.GAAction mGaAction;

        public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(RelatedEventsSection.class);

        public RelatedEventsSection(@NonNull String title, @NonNull List<NewEventDetails> events, @NonNull Analytics.GAAction gaAction) {
            mTitle = title;
            mEvents = events;
            mGaAction = gaAction;
        }

        @NonNull
        public String getTitle() {
            return mTitle;
        }

        @NonNull
        public List<NewEventDetails> getEvents() {
            return mEvents;
        }

        /**
         * Works on a copy, so mEvents keeps its order. Events are sorted ascending by start, and
         * Collections.sort is stable, so events with equal starts keep their relative order.
         */
        @NonNull
        public List<NewEventDetails> getSortedEvents() {
            final ArrayList<NewEventDetails> sorted = new ArrayList<>(mEvents);
            Collections.sort(sorted, new Comparator<NewEventDetails>() {
                @Override
                public int compare(NewEventDetails lhs, NewEventDetails rhs) {
                    return lhs.getStart().compareTo(rhs.getStart());
                }
            });
            return sorted;
        }

        /**
         * A section is unusable when it is empty or when its only event is the source event, which
         * is logged as an error. A section holding the source event plus others stays usable, and
         * only the others get shown.
         */
        public boolean isUsable(@Nullable String sourceEventId) {
            final boolean isUsable;
            if (mEvents.isEmpty()) {
                isUsable = false;
            } else if (mEvents.size() == 1 && mEvents.get(0).getEventId().equals(sourceEventId)) {
                ELog.e("Related events section containing only original event " + sourceEventId);
                isUsable = false;
            } else {
                isUsable = true;
            }
            return isUsable;
        }

        public Analytics.GAAction getGaAction() {
            return mGaAction;
        }
    }
}
