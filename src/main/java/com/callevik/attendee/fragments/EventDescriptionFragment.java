/*
 * Shows an event's HTML description, using the loaded EventDetail when it has one and otherwise
 * asking the server for the event by id. The fetched result arrives through onEventMainThread,
 * which stores it and reports success or failure back to HtmlDescriptionFragment.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.shared.utilities.Analytics;

public class EventDescriptionFragment extends HtmlDescriptionFragment<EventDetail> {
	@Override
	protected int getTitleResourceId() {
		return R.string.event_description_activity_title;
	}

	public @Nullable EventDetail getEvent() {
		return getApiObject();
	}

	public @NonNull String getEventId() {
		return this.getApiObjectId();
	}

	@Override
	protected @Nullable String getHtmlTemplate() {
		// Guarded by parentAvailable, which requires a loaded event with a non-empty description.
		// An event with an empty description yields null here even if it has a template.
		return parentAvailable() ? this.getEvent().getHtmlTemplate() : null;
	}

	@Override
	protected @Nullable String getHtmlDescription() {
		return (parentAvailable()) ? this.getEvent().getHtmlDescription() : null;
	}

	@Override
	protected boolean parentAvailable() {
		return getEvent() != null && !TextUtils.isEmpty(getEvent().getHtmlDescription());
	}

	@Override
	protected void updateParentFromServer() {
		// Requests this fragment's event id with its referrer; the reply comes back through
		// onEventMainThread.
		EventFetchingNetworkTask.fetchEventDetails(this.getActivity(), getEventId(), this.getReferrer(), "");
	}

	public void onEventMainThread(EventFetchingNetworkTask.EventFetched event) {
		// Ignores replies for any event id other than this fragment's.
		if(TextUtils.equals(event.getEventId(), getEventId())) {
			if (event.getEvent() != null) {
				this.setApiObject(event.getEvent());

				this.parentUpdateSucceeded();
			} else {
				// A null event means the fetch failed, so a long toast is shown and the base class
				// is told the update failed.
				Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event, Toast.LENGTH_LONG).show();
				this.parentUpdateFailed();
			}
		}
	}

    @Override
    public void onFirstOpen() {
        super.onFirstOpen();
		// The label is the title plus the id when the event is loaded, for example Jazz Night -
		// 42, and only the id otherwise. The id is also passed as the last argument.
		if (this.getEvent() != null) {
			Analytics.logGAEvent(this.getActivity(), Analytics.GACategory.LISTING, Analytics.GAAction.LEARN_MORE, this.getEvent().getEventTitle() + " - " + this.getEventId(), this.getEventId());
		} else {
			Analytics.logGAEvent(this.getActivity(), Analytics.GACategory.LISTING, Analytics.GAAction.LEARN_MORE, this.getEventId(), this.getEventId());

		}


    }
}
