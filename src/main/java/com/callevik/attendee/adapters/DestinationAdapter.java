/*
 * Defines the rows of an event feed and a Builder that appends them in the order its methods are
 * called. Each row pairs a data-binding layout class with its data, and in bindHolder fills the
 * binding and sets click handlers that log analytics under the adapter's GA category and open
 * screens through ScreenBuilder. Event rows share EventRow, which supplies the item id, a bookmark
 * button whose state is read from SavedEventDao and read again after each tap, and a delayed tap
 * handler that opens event details. Ticket rows stand for a whole group of tickets through its
 * first ticket and its size.
 */
package com.callevik.attendee.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.callevik.attendee.R;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.database.TicketDao;
import com.callevik.attendee.databinding.CollectionHeaderRowBinding;
import com.callevik.attendee.databinding.CollectionRowBinding;
import com.callevik.attendee.databinding.DestinationCardFacebookBinding;
import com.callevik.attendee.databinding.DestinationCardLargeBinding;
import com.callevik.attendee.databinding.DestinationCardMapBinding;
import com.callevik.attendee.databinding.DestinationCardMiniBinding;
import com.callevik.attendee.databinding.DestinationCardSmallBinding;
import com.callevik.attendee.databinding.DestinationCardTicketBinding;
import com.callevik.attendee.databinding.DestinationSectionHeaderBinding;
import com.callevik.attendee.databinding.DestinationTicketHeaderBinding;
import com.callevik.attendee.fragments.AddToCollectionFragment;
import com.callevik.attendee.fragments.CollectionFragment;
import com.callevik.attendee.fragments.CollectionsFragment;
import com.callevik.attendee.fragments.EventDetailsFragment;
import com.callevik.attendee.fragments.ProfileFragment;
import com.callevik.attendee.fragments.TicketDetailsFragment;
import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.Ticket;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.attendee.utilities.ShareUtils;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.Analytics.GACategory;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SettingsUtils;
import com.callevik.shared.utilities.Tweak;

import java.util.List;

public class DestinationAdapter extends CommonAdapter {

    /**
     * The GA category is handed to the base adapter, and every bindHolder below receives it as the
     * category for its analytics events.
     */
    public DestinationAdapter(@NonNull Analytics.GACategory gaCategory) {
        super(gaCategory);
    }

    /**
     * Rows are added in call order. Methods that pass isEmpty() as addSpaceAbove let whether
     * earlier rows exist decide the spacing; the others pass false, except addLargeEvent, where
     * the caller chooses.
     */
    public static class Builder extends CommonAdapter.Builder {

        public void addLargeEvent(DestinationEvent event, boolean top) {
            addRow(new FeedLargeEventRow(top, event));
        }

        public void addSmallEvent(DestinationEvent event) {
            addRow(new FeedSmallEventRow(false, event));
        }

        public void addMapEvent(DestinationEvent event) {
            addRow(new FeedMapEventRow(false, event));
        }

        public void addSavedEvent(DestinationEvent event) {
            addRow(new FeedSavedEventRow(false, event));
        }

        public void addMiniEvent(DestinationEvent event) {
            addRow(new FeedMiniEventRow(false, event));
        }

        /**
         * The list is kept as given. FeedTicketRow reads its first element for the event, so
         * callers must pass a non-empty group.
         */
        public void addTicket(List<Ticket> tickets) {
            addRow(new FeedTicketRow(false, tickets));
        }

        /**
         * The card is added only when neither condition holds: the user is not logged in to
         * Facebook and has not dismissed the card. Dismissing it in FacebookCtaRow sets the same
         * flag, so later builds skip it.
         */
        public void addFacebookIfNeeded(Context context) {
            if (!FacebookUtils.isLoggedInToFacebook() && !SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.DISMISSED_FACEBOOK_CARD)) {
                addRow(new FacebookCtaRow(false));
            }
        }

        /**
         * At most one ticket header is added: the first group in DAO order whose first ticket's
         * event is current or future. If no group qualifies, nothing is added.
         */
        public void addAppropriateTicketLink(Context context) {
            final List<List<Ticket>> tickets = TicketDao.getDao(context).getGroupedTickets();
            for (final List<Ticket> ticketGroup : tickets) {
                // Each group is judged only by its first ticket, so an empty group would fail
                // here.
                if (ticketGroup.get(0).getEvent().isCurrentOrFuture()) {
                    addRow(new FeedTicketHeaderRow(isEmpty(), ticketGroup));
                    break;
                }
            }
        }

        public void addSectionHeader(String title) {
            addRow(new FeedSectionHeaderRow(isEmpty(), title));
        }

        @Deprecated
        public void addLoadMoreRow(View.OnClickListener onClickListener) {
            addRow(new CommonAdapter.LoadMoreRow(isEmpty(), onClickListener));
        }

        /**
         * A tap starts the task only if the fragment has no running task of the same class.
         * Repeated taps while a load is in progress therefore do not start a second request of
         * that class.
         */
        public void addLoadMoreRow(final CommonFragment fragment, final ApiTask task) {
            addRow(new CommonAdapter.LoadMoreRow(isEmpty(), v -> {
                if (!fragment.hasRunningTask(task.getClass())) {
                    task.start();
                }
            }));
        }

        public void addCollectionHeader() {
            addRow(new CollectionHeaderRow(isEmpty()));
        }

        public void addCollection(Collection collection) {
            addRow(new CollectionRow(false, collection));
        }
    }

    /**
     * Shows one collection and opens CollectionFragment with that collection object when tapped.
     */
    static class CollectionRow extends FeedRow<CollectionRowBinding> {

        Collection mCollection;

        public CollectionRow(boolean addSpaceAbove, Collection collection) {
            super(addSpaceAbove, CollectionRowBinding.class);
            mCollection = collection;
        }

        @Override
        public void bindHolder(FeedViewHolder<CollectionRowBinding> holder, GACategory gaCategory) {
            holder.getBinding().setCollection(mCollection);
            // The count is formatted directly with a literal suffix; a count of 3 gives "3
            // events".
            holder.getBinding().header.setText(mCollection.getEventCount() + " events");
            holder.itemView.setOnClickListener((v) -> {
                ScreenBuilder.build(CollectionFragment.class)
                        .setObject(mCollection)
                        .open(holder.getActivity());
            });
        }
    }

    /**
     * Has no data of its own and only wires a tap that opens the collections list.
     */
    static class CollectionHeaderRow extends FeedRow<CollectionHeaderRowBinding> {

        public CollectionHeaderRow(boolean addSpaceAbove) {
            super(addSpaceAbove, CollectionHeaderRowBinding.class);
        }

        @Override
        public void bindHolder(FeedViewHolder<CollectionHeaderRowBinding> holder,
                               final GACategory gaCategory) {
            holder.itemView.setOnClickListener((v) ->
                    ScreenBuilder.untyped(CollectionsFragment.class)
                            .open(holder.getActivity()));
        }
    }

    /**
     * Prompt card with two actions: tapping the card starts a Facebook connection, and the cancel
     * button hides it for good.
     */
    static class FacebookCtaRow extends FeedRow<DestinationCardFacebookBinding> {

        public FacebookCtaRow(boolean addSpaceAbove) {
            super(addSpaceAbove, DestinationCardFacebookBinding.class);
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationCardFacebookBinding> holder,
                               final GACategory gaCategory) {
            holder.itemView.setOnClickListener((v) -> {
                Analytics.logGAEvent(v.getContext(), gaCategory, Analytics.GAAction.CONNECT_FB, "Recommended");
                // The view's context is cast to Activity, so this row must be bound inside an
                // Activity context.
                FacebookUtils.connectToFacebook((Activity) v.getContext());
            });

            holder.getBinding().cancel.setOnClickListener((v) -> {
                Analytics.logGAEvent(v.getContext(), gaCategory, Analytics.GAAction.SUPPRESS_FB);
                // The flag is stored before the broadcast, so anything that rebuilds in response
                // through addFacebookIfNeeded already sees the dismissal and leaves the card out.
                SettingsUtils.setBoolean(v.getContext(), SettingsUtils.BooleanKey.DISMISSED_FACEBOOK_CARD, true);
                AuthUtils.broadcastUserStateChange(true);
            });
        }
    }

    static class FeedSectionHeaderRow extends FeedRow<DestinationSectionHeaderBinding> {
        String mTitle;

        public FeedSectionHeaderRow(boolean addSpaceAbove, String title) {
            super(addSpaceAbove, DestinationSectionHeaderBinding.class);
            mTitle = title;
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationSectionHeaderBinding> holder,
                               final GACategory gaCategory) {
            holder.getBinding().setHeader(mTitle);
        }
    }

    /**
     * Header pointing to the user's tickets. It binds the group's first ticket and the group size,
     * and a tap opens ProfileFragment as the main view rather than stacking a screen.
     */
    static class FeedTicketHeaderRow extends FeedRow<DestinationTicketHeaderBinding> {
        @NonNull
        List<Ticket> mTickets;

        public FeedTicketHeaderRow(boolean addSpaceAbove, @NonNull List<Ticket> tickets) {
            super(addSpaceAbove, DestinationTicketHeaderBinding.class);
            mTickets = tickets;
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationTicketHeaderBinding> holder,
                               final GACategory gaCategory) {
            holder.itemView.setOnClickListener((v) ->
                    ScreenBuilder.untyped(ProfileFragment.class)
                            .openAsMainView(holder.getActivity()));

            // This needs a non-empty list, which holds when the row is built by
            // addAppropriateTicketLink.
            holder.getBinding().setTicket(mTickets.get(0));
            holder.getBinding().setCount(mTickets.size());
        }
    }

    /**
     * Ticket card for one group of tickets that share an event. The event comes from the first
     * ticket and the count from the list size.
     */
    @VisibleForTesting
    public static class FeedTicketRow extends FeedRow<DestinationCardTicketBinding> {
        @NonNull
        List<Ticket> mTickets;

        public FeedTicketRow(boolean addSpaceAbove, @NonNull List<Ticket> tickets) {
            super(addSpaceAbove, DestinationCardTicketBinding.class);
            mTickets = tickets;
        }

        @Override
        public void bindHolder(final FeedViewHolder<DestinationCardTicketBinding> holder,
                               final GACategory gaCategory) {
            // Taken once at bind time and captured by the click lambda, so the logged event and
            // the opened details match what the card shows.
            final DestinationEvent event = mTickets.get(0).getEvent();
            holder.getBinding().setEvent(event);
            holder.getBinding().setCount(mTickets.size());

            holder.itemView.setOnClickListener((v) -> {
                // The no-argument Handler posts to the looper of the thread handling the click.
                // Logging and navigation therefore run 50 ms later, after the click callback has
                // returned.
                new Handler().postDelayed(() -> {
                    Analytics.logGAEvent(holder.getContext(), gaCategory, Analytics.GAAction.VIEW_ORDER, event);
                    // TicketDetailsFragment is given only the event's destination id, not the
                    // ticket objects.
                    ScreenBuilder.untyped(TicketDetailsFragment.class)
                            .setObjectId(event.getDestinationId())
                            .open(holder.getActivity());
                }, 50);
            });
        }
    }

    /**
     * Compact event card. It differs from the other event rows by logging VIEWED_RELATED_EVENT
     * instead of VIEW_EVENT on tap.
     */
    @VisibleForTesting
    public static class FeedMiniEventRow extends EventRow<DestinationCardMiniBinding> {

        public FeedMiniEventRow(boolean addSpaceAbove, @NonNull DestinationEvent event) {
            super(addSpaceAbove, DestinationCardMiniBinding.class, event);
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationCardMiniBinding> holder,
                               final GACategory gaCategory) {
            holder.getBinding().setEvent(mEvent);
            setupBookmarkButton(holder, holder.getBinding().bookmarkButton, gaCategory);
            setupEventButton(holder.itemView, gaCategory, Analytics.GAAction.VIEWED_RELATED_EVENT);
        }
    }

    /**
     * Uses the same map-card binding as FeedMapEventRow and the same wiring. The only difference
     * is the modal_card background set after binding.
     */
    @VisibleForTesting
    public static class FeedSavedEventRow extends EventRow<DestinationCardMapBinding> {

        public FeedSavedEventRow(boolean addSpaceAbove, @NonNull DestinationEvent event) {
            super(addSpaceAbove, DestinationCardMapBinding.class, event);
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationCardMapBinding> holder,
                               final GACategory gaCategory) {
            holder.getBinding().setEvent(mEvent);
            setupBookmarkButton(holder, holder.getBinding().bookmarkButton, gaCategory);
            setupEventButton(holder.itemView, gaCategory, Analytics.GAAction.VIEW_EVENT);

            // Set on every bind, after the shared setup.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.modal_card));
        }
    }

    /**
     * Map-style event card with bookmark and tap-to-details, and no extra styling.
     */
    @VisibleForTesting
    public static class FeedMapEventRow extends EventRow<DestinationCardMapBinding> {

        public FeedMapEventRow(boolean addSpaceAbove, @NonNull DestinationEvent event) {
            super(addSpaceAbove, DestinationCardMapBinding.class, event);
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationCardMapBinding> holder,
                               final GACategory gaCategory) {
            holder.getBinding().setEvent(mEvent);
            setupBookmarkButton(holder, holder.getBinding().bookmarkButton, gaCategory);
            setupEventButton(holder.itemView, gaCategory, Analytics.GAAction.VIEW_EVENT);
        }
    }

    @VisibleForTesting
    public static class FeedSmallEventRow extends EventRow<DestinationCardSmallBinding> {

        public FeedSmallEventRow(boolean addSpaceAbove, @NonNull DestinationEvent event) {
            super(addSpaceAbove, DestinationCardSmallBinding.class, event);
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationCardSmallBinding> holder,
                               final GACategory gaCategory) {
            holder.getBinding().setEvent(mEvent);
            setupBookmarkButton(holder, holder.getBinding().bookmarkButton, gaCategory);
            setupEventButton(holder.itemView, gaCategory, Analytics.GAAction.VIEW_EVENT);
        }
    }


    /**
     * Large event card. On top of the shared bookmark and tap wiring, it shows up to three
     * friends' faces with a caption and a share button.
     */
    static class FeedLargeEventRow extends EventRow<DestinationCardLargeBinding> {

        public FeedLargeEventRow(boolean addSpaceAbove, DestinationEvent event) {
            super(addSpaceAbove, DestinationCardLargeBinding.class, event);
        }

        /**
         * Returns false, so any code that asks isFullWidth treats this card as not full width.
         */
        @Override
        public boolean isFullWidth() {
            return false;
        }

        @Override
        public void bindHolder(FeedViewHolder<DestinationCardLargeBinding> holder,
                               final GACategory gaCategory) {
            holder.getBinding().setEvent(mEvent);
            setupBookmarkButton(holder, holder.getBinding().bookmarkButton, gaCategory);
            setupEventButton(holder.itemView, gaCategory, Analytics.GAAction.VIEW_EVENT);
            showFriends(holder, mEvent);

            // The share intent is started from the holder's activity. It uses the event-detail
            // subject and body strings and passes the GA category along for logging.
            holder.getBinding().shareButton.setOnClickListener((b) ->
                ShareUtils.startShareEventIntent(
                    holder.getActivity(),
                    mEvent,
                    R.string.event_detail_sharing_subject_line,
                    R.string.event_detail_sharing_body,
                    gaCategory
            ));
        }

        /**
         * Sets every friend view's visibility on both branches, so a holder bound earlier for
         * another event keeps no faces or caption from that bind. For example, with 2 friends,
         * friend1 and friend2 are loaded, friend3 is GONE, and the plural caption gets count 2.
         */
        void showFriends(FeedViewHolder<DestinationCardLargeBinding> holder, DestinationEvent event) {
            final List<Friend> friends = event.getFriends();
            // A null list and an empty list are handled alike: the whole friends block is hidden.
            if (friends != null && !friends.isEmpty()) {
                holder.getBinding().friends.setVisibility(View.VISIBLE);
                int numFriends = friends.size();
                int border = ContextCompat.getColor(holder.getContext(), R.color.modal_background);
                int pixels = holder.getContext().getResources().getDimensionPixelSize(R.dimen.event_card_face_border);
                ImageUtils.loadFriendImage(holder.getBinding().friend1, friends.get(0), border, pixels);
                // Faces are filled in list order, and friends beyond the third are counted in the
                // caption but not shown.
                if (numFriends >= 2) {
                    holder.getBinding().friend2.setVisibility(View.VISIBLE);
                    ImageUtils.loadFriendImage(holder.getBinding().friend2, friends.get(1), border, pixels);
                } else {
                    holder.getBinding().friend2.setVisibility(View.GONE);
                }
                if (numFriends >= 3) {
                    holder.getBinding().friend3.setVisibility(View.VISIBLE);
                    ImageUtils.loadFriendImage(holder.getBinding().friend3, friends.get(2), border, pixels);
                } else {
                    holder.getBinding().friend3.setVisibility(View.GONE);
                }
                // With exactly one friend, the caption names that friend's first name. Any larger
                // count uses the plural resource, with the count as both the quantity and the
                // format argument.
                if (numFriends == 1) {
                    holder.getBinding().friendText.setText(holder.getContext().getString(R.string.destination_adapter_friends_one, friends.get(0).getFirstName()));
                } else {
                    holder.getBinding().friendText.setText(holder.getQuantityString(R.plurals.destination_adapter_friends_count, numFriends, numFriends));
                }
            } else {
                holder.getBinding().friends.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Base for cards showing a single DestinationEvent. It holds the event and provides the id and
     * the button wiring that the concrete rows call from bindHolder.
     */
    abstract static class EventRow<T extends ViewDataBinding> extends FeedRow<T> {
        @NonNull
        DestinationEvent mEvent;

        public EventRow(boolean addSpaceAbove, Class<T> clazz, @NonNull DestinationEvent event) {
            super(addSpaceAbove, clazz);
            mEvent = event;
        }

        @Override
        public long getItemId(int position) {
            // The id comes from the event's destination id with an "e" prefix, so rows for the
            // same event pass the same string to the conversion.
            return ActivityUtils.convertIdToLong("e" + mEvent.getDestinationId());
        }

        /**
         * The bound value is read from SavedEventDao on each bind, not cached in the row. A
         * recycled holder therefore shows the current saved state, and the button is forced
         * visible.
         */
        void setupBookmarkButton(FeedViewHolder holder, View bookmarkButton, final GACategory gaCategory) {
            // 16 is the data-binding variable id for the bookmarked state
            holder.getBinding().setVariable(16, SavedEventDao.getDao(bookmarkButton.getContext()).isBookmarked(mEvent));
            bookmarkButton.setVisibility(View.VISIBLE);

            bookmarkButton.setOnClickListener((v) -> {
                // The activity handles the save or unsave first. The following line then reads the
                // DAO again, so the button reflects the stored result rather than assuming the
                // toggle succeeded.
                holder.getActivity().onBookmarkTapped(mEvent, gaCategory);
                holder.getBinding().setVariable(16, SavedEventDao.getDao(bookmarkButton.getContext()).isBookmarked(mEvent));
            });

            // Long-press to add the event to a collection is wired only while this tweak is
            // enabled.
            if (Tweak.DESTINATION.enabled(bookmarkButton.getContext())) {
                bookmarkButton.setOnLongClickListener((v) -> {
                    ScreenBuilder.build(AddToCollectionFragment.class)
                            .setGaCategory(gaCategory)
                            .setObject(mEvent)
                            .open(holder.getActivity());

                    // Returning true consumes the long press, so the regular click listener does
                    // not also fire and toggle the bookmark.
                    return true;
                });
            }
        }

        /**
         * Used by every event row, with the caller choosing the analytics action. For example,
         * mini cards pass VIEWED_RELATED_EVENT and the others pass VIEW_EVENT.
         */
        void setupEventButton(View view, final GACategory gaCategory, final Analytics.GAAction gaAction) {
            view.setOnClickListener((v) -> {
                // As with the ticket card, logging and opening EventDetailsFragment are posted 50
                // ms later on the clicking thread's looper. The screen is opened from the clicked
                // view's context, not from the holder's activity.
                new Handler().postDelayed(() -> {
                    Analytics.logGAEvent(v.getContext(), gaCategory, gaAction, mEvent);
                    ScreenBuilder.build(EventDetailsFragment.class)
                            .setObject(mEvent)
                            .open(v.getContext());
                }, 50);
            });
        }
    }
}
