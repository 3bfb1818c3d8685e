/*
 * Submits a ticket purchase for a basket with retries and reports progress through one State
 * object. purchaseTickets returns that object to the caller, and runInBackground also posts it
 * after each unfinished attempt and once more at the end. The same random UUID is sent on every
 * attempt. The loop ends on success, on a response that should not be retried, on a permanent
 * connection error, or after totalAttempts tries. complete is set only after the loop, and a
 * successful purchase first enqueues ticket and profile refreshes.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.NgapiTicketsApi;
import com.callevik.attendee.objects.BasketState;
import com.callevik.attendee.objects.OrderResponse;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ELog;

import java.net.HttpURLConnection;
import java.util.UUID;

public class PurchaseTicketsNetworkTask extends CallevikNetworkTask {

	private BasketState mBasket = null;
    private Referrer mReferrer = null;

    public static final String BROADCAST_ORDER_UUID = "order_uuid";
	public static final String BROADCAST_ATTEMPT_TOTAL = "attempt_total";
	public static final String BROADCAST_ATTEMPT_NUMBER = "attempt_number";
	public static final String BROADCAST_ORDER_RESPONSE = "Response";

	private State mState;

	/**
	 * Mutated by the background thread while the caller holds the same reference, so readers see
	 * fields change over time.
	 */
	public static class State {
		public boolean complete = false;
		public int totalAttempts = 5;
		public int attempts = 0;
		public OrderResponse response = null;
		public String debounceUUID = null;

		public State(String uuid) {
			debounceUUID = uuid;
		}
	}

	/**
	 * Returns the State before the task has run; at that point complete is false and response is
	 * null.
	 */
	public static State purchaseTickets(Context context, BasketState basket, Referrer referrer) {
        // Generated once per purchase and reused for every retry inside runInBackground.
        String debounceUUID = UUID.randomUUID().toString();
        PurchaseTicketsNetworkTask service = new PurchaseTicketsNetworkTask(context, basket, referrer, debounceUUID);
		service.enqueue();
		return service.mState;
	}
	
	public PurchaseTicketsNetworkTask(Context context, BasketState basket, Referrer referrer, String debounceUUID) {
		super(context);

        if (basket == null) {
            throw new IllegalArgumentException("Basket can not be null!");
        }

		mBasket = basket;
        mReferrer = referrer;
		mState = new State(debounceUUID);
	}
	
	@Override
	public void runInBackground() {
		
		while (mState.attempts < mState.totalAttempts) {
			mState.attempts++;
			
			try {
				OrderResponse newResponse =
						new NgapiTicketsApi(getContext()).purchaseTickets(mBasket, mReferrer, mState.debounceUUID);

				if (newResponse != null) {
					mState.response = newResponse;

					if (mState.response.isSuccess()) {
						// Exit out of retrying immediately if we succeed:
						break;
					} else if (!mState.response.shouldRetry()) {
						// Exit out of retrying if the response is not retriable:
						break;
					}
				}
			} catch (ConnectionException e) {
				// Make a fake response object if the tickets service fails due to some network
				//  failure:
				if (mState.response == null) {
					mState.response = new OrderResponse();

					// Authorization failures are reported as HTTP 401. Other errors carry the
					// exception's own HTTP status code.
					if (e.getStatus() == ResultStatus.INVALID_AUTHORIZATION) {
						mState.response.setStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED);
					} else {
						mState.response.setStatusCode(e.getHttpStatusCode());
					}
				}

				ELog.i("error response " + e.getHttpStatusCode(), e);

				// Exit out of retrying if the error is permanent:
				if (e.isPermanent()) {
					break;
				}
			}

			// Only reached when the loop continues, so success, non-retriable or permanent-error
			// exits skip this post and rely on the final one.
			post(mState);

			try {
				// Linear backoff of 1 s, 2 s, 3 s and so on. After the fifth attempt it still
				// sleeps 5 s before the loop condition ends retrying.
				Thread.sleep(mState.attempts * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// Refreshes only after a real success; a synthetic error response never reports isSuccess
		// here.
		if (mState.response != null && mState.response.isSuccess()) {
			// Refresh the tickets list:
			TicketsNetworkTask.fetchTickets(getContext(), false);

			// Try to get updated profile data as well:
			ProfileNetworkTask.syncProfile(getContext());
		}
		
		// Set before the last post so listeners can tell the final state from progress updates.
		mState.complete = true;

		post(mState);
	}
}
