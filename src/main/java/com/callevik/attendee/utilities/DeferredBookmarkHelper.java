package com.callevik.attendee.utilities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.MainActivity;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.RefreshUtils;

/**
 * Holds an event the user wanted to bookmark while logged out, so it can be bookmarked
 * once the user has logged in.  The state can be saved to and restored from a Bundle.
 */
public class DeferredBookmarkHelper {

	private static final String STATE_EVENT_TO_BOOKMARK = "event_to_bookmark";
	private static final String STATE_GA_CATEGORY = "STATE_GA_CATEGORY";

	@Nullable
	private DestinationEvent mEventToBookmark;

	@Nullable
	Analytics.GACategory mGACategory;

	/**
	 * Rebuilds the helper after a configuration change or process death. A null bundle, or one
	 * without these keys, gives a helper with no pending event and no analytics category.
	 */
	public static DeferredBookmarkHelper fromSavedState(@Nullable Bundle savedInstanceState) {
		DestinationEvent eventToBookmark = null;
		Analytics.GACategory gaCategory = null;
		if (savedInstanceState != null){
			eventToBookmark = savedInstanceState.getParcelable(STATE_EVENT_TO_BOOKMARK);
			gaCategory = (Analytics.GACategory) savedInstanceState.getSerializable(STATE_GA_CATEGORY);
		}
		return new DeferredBookmarkHelper(eventToBookmark, gaCategory);
	}

	/**
	 * Private so that instances are only made through fromSavedState, which always goes through
	 * the bundle keys above.
	 */
	private DeferredBookmarkHelper(@Nullable DestinationEvent eventToBookmark, @Nullable Analytics.GACategory GACategory) {
		mEventToBookmark = eventToBookmark;
		mGACategory = GACategory;
	}

	/**
	 * Both values may be null. The keys must match the ones read in fromSavedState, or a pending
	 * bookmark is lost when the activity is recreated.
	 */
	public void saveInstanceState(@NonNull Bundle bundle) {
		bundle.putParcelable(STATE_EVENT_TO_BOOKMARK, mEventToBookmark);
		bundle.putSerializable(STATE_GA_CATEGORY, mGACategory);
	}

	/**
	 * Checks for user login state and bookmarks the pending event if the user is logged in.
	 * The pending event is cleared in either case.
	 *
	 * @return true if the pending event was bookmarked, false if it wasn't
	 */
	public boolean checkForBookmark(Context context) {
		// Only true when a deferred bookmark was actually saved here. It stays false when nothing
		// was pending and when the user is still logged out.
		boolean bookmarkRequestedWhileLoggedOut = false;
		if (mEventToBookmark == null) {
			ELog.i("Nothing to bookmark");
		} else if (!AuthUtils.isLoggedIn(context)) {
			ELog.i("Not logged in");
			// Drops the pending event so a later login, for example under another flow, does not
			// bookmark it unexpectedly.
			mEventToBookmark = null;
		} else {
			final SavedEventDao dao = SavedEventDao.getDao(context);
			// Always SAVE, never a toggle: the user asked to bookmark while logged out. The local
			// record is written first, and the sync below pushes it to the server.
			dao.markEvent(mEventToBookmark, SavedEventDao.Status.SAVE, false);
			// Marks the saved-events cache stale so screens reload it instead of showing the list
			// from before this bookmark.
			RefreshUtils.markDirty(context, RefreshUtils.Timeout.SAVED_EVENTS);
			SavedEventsSyncNetworkTask.syncSavedEvents(context);
			// The event name is read before mEventToBookmark is cleared below, so this must stay
			// ahead of the reset.
			Toast.makeText(context, context.getString(R.string.event_details_bookmark_complete, mEventToBookmark.getName()),
					Toast.LENGTH_LONG)
					.show();

			if (mGACategory != null)
				Analytics.logGAEvent(context, mGACategory, Analytics.GAAction.BOOKMARK_EVENT, mEventToBookmark);

			// Clearing the event makes the bookmark fire at most once, even if checkForBookmark is
			// called again, for example on each resume.
			mEventToBookmark = null;

			bookmarkRequestedWhileLoggedOut = true;
		}

		return bookmarkRequestedWhileLoggedOut;
	}

	/**
	 * Toggles the bookmark when the user is logged in.  Otherwise remembers the event
	 * and shows the login prompt.
	 */
	public void bookmarkButtonTapped(@NonNull MainActivity activity, DestinationEvent destinationEvent, @Nullable Analytics.GACategory gaCategory) {
		// The category is stored before the branch because checkForBookmark reuses it for
		// analytics after login.
		mGACategory = gaCategory;

		final SavedEventDao dao = SavedEventDao.getDao(activity);

		final boolean isLoggedIn = AuthUtils.isLoggedIn(activity);
		// The current state decides the direction of the toggle: a bookmarked event is removed and
		// an unbookmarked one is saved.
		final boolean isBookmarked = dao.isBookmarked(destinationEvent);

		if (isLoggedIn) {
			dao.markEvent(destinationEvent, isBookmarked ? SavedEventDao.Status.REMOVE : SavedEventDao.Status.SAVE, false);
			RefreshUtils.markDirty(activity, RefreshUtils.Timeout.SAVED_EVENTS);
			SavedEventsSyncNetworkTask.syncSavedEvents(activity);

			Analytics.GAAction gaAction = !isBookmarked ? Analytics.GAAction.BOOKMARK_EVENT : Analytics.GAAction.UNBOOKMARK_EVENT;

			if (mGACategory != null) {
				Analytics.logGAEvent(activity, mGACategory, gaAction, destinationEvent);
			}
		} else {
			// Only the latest tapped event is remembered; an earlier pending event is replaced. It
			// is bookmarked by checkForBookmark once login succeeds.
			mEventToBookmark = destinationEvent;
			activity.showLoginPrompt();

			if (mGACategory != null) {
				Analytics.logGAEvent(activity, mGACategory, Analytics.GAAction.BOOKMARK_ATTEMPT, destinationEvent);
			}
		}
	}

	@Nullable
	@VisibleForTesting
	public DestinationEvent getEventToBookmark() {
		return mEventToBookmark;
	}

}
