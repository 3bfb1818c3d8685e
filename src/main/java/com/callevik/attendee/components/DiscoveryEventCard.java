/*
 * Shows one event as a card in a RecyclerView. The constructor inflates the layout and binds its
 * views. displayEvent then fills them from a NewEventDetails and wires taps on the card body, the
 * friends bar, the hashtags, share and bookmark. Every screen or share opened from the card is
 * passed the referrer given at construction. The hashtag flags are read only while displayEvent
 * runs. The bookmark button's visibility depends on the event's tracking flag and on whether a
 * BookmarkTappedListener is set.
 */
package com.callevik.attendee.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.fragments.DiscoverySearchFragment;
import com.callevik.attendee.fragments.EventListingFragment;
import com.callevik.attendee.fragments.FacebookFriendListFragment;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.attendee.utilities.ShareUtils;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.components.TintedImageView;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.database.EventFormatDao;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.EventFormat;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.DebouncedClickListener;
import com.callevik.shared.utilities.JanusHelper;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.ViewUtils;

import java.util.List;

public class DiscoveryEventCard extends FrameLayout {

	/**
	 * The card reads the saved state back from SavedEventDao as soon as this call returns, so the
	 * button only reflects changes made before returning.
	 */
	public interface BookmarkTappedListener {
		void bookmarkButtonTapped(NewEventDetails event, @NonNull Referrer referrer);
	}

	@BindView(R.id.event_image) ImageView mEventImageView;
	@BindView(R.id.event_card) View mEventCardPressable;
	@BindView(R.id.event_address) TextView mEventAddressTextView;
	@BindView(R.id.event_name) TextView mEventNameTextView;
	@BindView(R.id.facebook_friends_count) TextView mFriendsAttendingTextView;
	@BindView(R.id.friends_gradient) View mFriendGradient;
	@BindView(R.id.friends_component) View mFacebookBar;
	@BindView(R.id.bookmark_button) TintedImageView mBookmarkButton;
	@BindView(R.id.share_button) TintedImageView mShareButton;
	@BindView(R.id.event_date) CustomTypeFaceTextView mEventDateTextView;
	@BindView(R.id.event_free_tag) TextView mFreeTag;
	@BindView(R.id.event_card_image_separator) View mImageSeparator;
	/**
	 * The order matches the id list, so index 0 is the first friend picture and index 1 the
	 * second.
	 */
	@BindViews({R.id.facebook_friend_1, R.id.facebook_friend_2}) ImageView[] mFbFriendImageViews;
	/**
	 * Slot 0 holds the category hashtag and slot 1 the format hashtag.
	 */
	@BindViews({R.id.hashtag1, R.id.hashtag2, R.id.hashtag3}) TextView[] mHashtags;
	private boolean mShowCategoryHashtag = true;
	private boolean mShowFormatHashtag = true;
	private BookmarkTappedListener mBookmarkTappedListener;
	/**
	 * Never null once constructed, because a null argument is replaced with an empty Referrer.
	 */
	@NonNull private Referrer mReferrer;

	public DiscoveryEventCard(final Context context, @NonNull Referrer referrer, boolean showFormatHashtag, boolean showCategoryHashtag) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.discovery_event_card, this);
		// Binding must come after inflation, because the bound ids only exist once the layout has
		// been added as this view's children.
		ButterKnife.bind(this);

		mReferrer = referrer;
		if (mReferrer == null) {
			mReferrer = new Referrer();
		}
		setShowCategoryHashtag(showCategoryHashtag);
		setShowFormatHashtag(showFormatHashtag);

		// RecyclerView layout params let the card fill the list's width and size its height to its
		// content when it is added as an item.
		setLayoutParams(new RecyclerView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Safe to call again on a recycled card. Address, date, price and hashtag views are set for
	 * both the empty and non-empty case, so no value from the previous event is left behind.
	 */
	public void displayEvent(final NewEventDetails event) {
		mEventNameTextView.setText(event.getEventTitle());
		ImageUtils.showEventImage(getContext(), event, mEventImageView, mImageSeparator, null);
		showAddress(event);
		showDate(event);
		showBookmarkButton(event);
		showShareButton(event);
		showFriends(event);
		showHashtagBar(event);

		String priceRange = CurrencyUtils.formatTicketPriceRange(getContext(), event);
		// An empty price range hides the tag and clears its text. Otherwise the formatted range is
		// shown in the tag.
		if (TextUtils.isEmpty(priceRange)) {
			mFreeTag.setVisibility(GONE);
			mFreeTag.setText("");
		} else {
			mFreeTag.setVisibility(VISIBLE);
			mFreeTag.setText(priceRange);
		}

		// The debounced listener stops quick repeated taps from each recording the checkpoint and
		// launching the detail screen.
		mEventCardPressable.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				JanusHelper.recordCheckpoint(getContext(), "android_discovery_card_tapped", true);
				EventListingFragment.launchEventDetailActivity(getContext(), event, CommonFragment.LaunchedFrom.DISCOVERY_VIEW, mReferrer);
			}
		});
	}

	protected void showAddress(NewEventDetails event) {
		String displayAddress = AddressUtils.shortDisplayAddress(event);
		if (TextUtils.isEmpty(displayAddress)) {
			mEventAddressTextView.setVisibility(GONE);
		} else {
			mEventAddressTextView.setVisibility(VISIBLE);
			mEventAddressTextView.setText(displayAddress);
		}
	}

	protected void showDate(NewEventDetails event) {
		String displayDate = DateUtils.getEventDisplayDate(event, true, true);
		if (TextUtils.isEmpty(displayDate)) {
			mEventDateTextView.setVisibility(GONE);
		} else {
			mEventDateTextView.setVisibility(VISIBLE);
			mEventDateTextView.setText(displayDate);
			// A series event gets the repeating icon in the right-hand drawable slot (the order is
			// left, top, right, bottom). Any other event has all slots cleared so a reused view
			// does not keep the icon.
			if (event.isSeries())
				mEventDateTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_card_repeating_events ,0);
			else {
				mEventDateTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0 ,0);
			}

		}
	}

	protected void showFriends(final NewEventDetails event) {
		List<Friend> friends = event.getFacebookFriends();

		// The event is converted to its legacy form only when the bar is tapped, not when the card
		// is bound.
		mFacebookBar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ScreenBuilder.build(FacebookFriendListFragment.class, mReferrer)
					.setObject(NgapiEventUtils.toLegacyEvent(getContext(), event))
					.open(getContext());
			}
		});

		FacebookUtils.showFacebookFriends(getContext(), friends, mFacebookBar, mFriendGradient, mFbFriendImageViews, mFriendsAttendingTextView);
	}

	/**
	 * Looks up the event's category and format by id and shows each one as a tappable hashtag.
	 * Either is skipped when its flag is off, when the lookup returns null, or when its id equals
	 * the excluded value checked below.
	 */
	protected void showHashtagBar(final NewEventDetails event) {
		final Context context = getContext();
		EventCategory category = EventCategoryDao.getDao(getContext()).categoryWithId(event.getCategoryId());
		final EventFormat format = EventFormatDao.getDao(getContext()).formatWithId(event.getFormatId());

		// Hides all three slots first, so hashtags from a previously shown event disappear when
		// the new event has none.
		for (TextView view : mHashtags) {
			view.setVisibility(GONE);
		}

		// Category hashtag goes in the first slot.
		if (mShowCategoryHashtag && category != null &&
			!TextUtils.equals(category.getCategoryId(), "199")) {
			// Looks the category up again by its own id and falls back to the first result when
			// that returns null, so there is always a name to show.
			EventCategory localizedCategory = EventCategoryDao.getDao(context).categoryWithId(category.getCategoryId());
			if (localizedCategory == null) {
				localizedCategory = category;
			}
			String hashtag = localizedCategory.getShortNameLocalized();
			final String hashtagEnglish = localizedCategory.getShortName();
			final EventCategory hashtagCategory = category;
			// The tap logs the English short name and opens the search screen with
			// discovery_category true. For id 12 the referrer string is "eanddiscctgy12" and the
			// object id is 12.
			addHashtag(mHashtags[0], hashtag, new OnClickListener() {
				@Override
				public void onClick(View view) {
					Analytics.logGAEvent(context,
						Analytics.GACategory.HOME,
						Analytics.GAAction.HASHTAG,
						"#" + hashtagEnglish,
						null);
					ScreenBuilder.untyped(DiscoverySearchFragment.class, new Referrer("eanddiscctgy" + hashtagCategory.getCategoryId()))
						.putExtra("discovery_category", true)
						.setObjectId(hashtagCategory.getCategoryId())
						.open(context);
				}
			});
		}

		// Format hashtag goes in the second slot.
		if (mShowFormatHashtag && format != null &&
			!TextUtils.equals(format.getFormatId(), "100")) {
			// Same fallback as for the category: if the second lookup is null, the format found
			// first is used.
			EventFormat localizedFormat = EventFormatDao.getDao(context).formatWithId(format.getFormatId());
			if (localizedFormat == null) {
				localizedFormat = format;
			}
			String hashtag = localizedFormat.getShortNameLocalized();
			final String hashtagEnglish = localizedFormat.getShortName();
			final EventFormat hashtagFormat = format;
			// Mirrors the category tap, but passes discovery_category false and uses the
			// "eanddiscfrmt" prefix plus the format id.
			addHashtag(mHashtags[1], hashtag, new OnClickListener() {
				@Override
				public void onClick(View view) {
					Analytics.logGAEvent(context,
						Analytics.GACategory.HOME,
						Analytics.GAAction.HASHTAG,
						"#" + hashtagEnglish,
						null);
					ScreenBuilder.untyped(DiscoverySearchFragment.class, new Referrer("eanddiscfrmt" + hashtagFormat.getFormatId()))
						.putExtra("discovery_category", false)
						.setObjectId(hashtagFormat.getFormatId())
						.open(context);
				}
			});
		}
	}

	/**
	 * Spaces are removed before the hash is added, so "Food And Drink" is shown as
	 * "#FoodAndDrink". A null hashtag would throw here.
	 */
	private void addHashtag(TextView view, String hashtag, OnClickListener listener) {
		view.setVisibility(VISIBLE);
		view.setText("#" + hashtag.replace(" ", ""));
		view.setOnClickListener(listener);
	}

	private void showBookmarkButton(final NewEventDetails event) {
		// getMobileDisplay must return non-null, since its tracking flag is read with no check.
		final boolean isTrackingEnabled = event.getMobileDisplay().isTrackingEnabled();
		final boolean isLoggedIn = AuthUtils.isLoggedIn(getContext());
		final boolean isBookmarked = SavedEventDao.getDao(getContext()).isBookmarked(event.getEventId());

		if (!isTrackingEnabled) {
			mBookmarkButton.setVisibility(GONE);
		} else {
			// The initial state needs both a local bookmark and a login, so a locally saved event
			// is not shown as saved while logged out.
			mBookmarkButton.setActivated(isBookmarked && isLoggedIn);
			mBookmarkButton.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(final View v) {
					mBookmarkTappedListener.bookmarkButtonTapped(event, mReferrer);

					// Re-reads the store after the listener has run. Unlike the initial state,
					// this does not check the login.
					final boolean isBookmarked = SavedEventDao.getDao(getContext()).isBookmarked(event.getEventId());
					mBookmarkButton.setActivated(isBookmarked);

					if (isBookmarked) {
						// Bounces only when the event has just become saved. Removing a bookmark
						// gives no animation.
						ViewUtils.bounceOnTapAnimation(mBookmarkButton, 1.4f);
					}
				}
			});

			mBookmarkButton.setImageResource(R.drawable.card_button_save);
			mBookmarkButton.setImageTintListCompat(ContextCompat.getColorStateList(getContext(), R.color.discovery_card_button_activatable));
			mShareButton.setImageResource(R.drawable.card_button_share);
			mShareButton.setImageTintListCompat(ContextCompat.getColorStateList(getContext(), R.color.discovery_card_button_activatable));

			// Reached only when tracking is enabled. The final visibility then depends on whether
			// a listener has been set.
			setBookmarkButtonVisibility();
		}
	}

	private void setBookmarkButtonVisibility() {
		if(mBookmarkTappedListener == null) {
			mBookmarkButton.setVisibility(GONE);
		} else {
			mBookmarkButton.setVisibility(VISIBLE);
		}
	}

	private void showShareButton(final NewEventDetails event) {
		mShareButton.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				ViewUtils.bounceOnTapAnimation(mShareButton, 1.4f);
				shareEvent(event);
			}
		});
	}

	private void shareEvent(final NewEventDetails event) {
		// The cast requires the card to have been created with an Activity context. Any other
		// context throws when the share button is tapped.
		Activity context = (Activity) getContext();
		ShareUtils.startShareEventIntent(context, NgapiEventUtils.toLegacyEvent(getContext(), event),
			R.string.event_detail_sharing_subject_line, R.string.event_detail_sharing_body,
			mReferrer, Analytics.GACategory.HOME);
	}

	public void setShowCategoryHashtag(boolean showCategoryHashtag) {
		mShowCategoryHashtag = showCategoryHashtag;
	}

	public void setShowFormatHashtag(boolean showFormatHashtag) {
		mShowFormatHashtag = showFormatHashtag;
	}

	/**
	 * Recomputes visibility at once, so setting or clearing the listener takes effect even after
	 * displayEvent has run.
	 */
	public void setBookmarkTappedListener(BookmarkTappedListener bookmarkTappedListener) {
		mBookmarkTappedListener = bookmarkTappedListener;
		setBookmarkButtonVisibility();
	}
}
