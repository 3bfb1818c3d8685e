/*
 * Asks the server to verify the current user's email address and posts a Response carrying only
 * whether the request returned success. runInBackground reads the host and saved auth token from
 * the context and passes them to verifyEmailAddress. That method sends an empty text POST through
 * HttpConnectionUtility.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.shared.api.transport.HttpConnectionUtility;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.api.transport.ServerResponse;
import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.AuthUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

public class VerifyEmailNetworkTask extends CallevikNetworkTask {
	public VerifyEmailNetworkTask(Context context) {
		super(context);
	}

	/**
	 * Tell the Callevik servers to try to verify email address for this user:
	 */
	public static void verify(Context context) {
		new VerifyEmailNetworkTask(context).enqueue();
	}

	@Override
	public void runInBackground() {
		// The host and saved auth token are read when the task runs, not when it is enqueued.
		boolean success = verifyEmailAddress(getContext(),
				SharedConfig.getHost(getContext()),
				AuthUtils.getSavedAuthToken(getContext()));

		post(new Response(success));
	}

	/**
	 * Post an email verification request for the current user:
	 */
	private static boolean verifyEmailAddress(
			Context context,
			String host,
			String authToken) {
		// The path is appended directly to the configured host, so the host must not end with a
		// slash.
		String fullUrl = host + "/ngapi/my/email/verify";

		Request.Builder requestBuilder = new Request.Builder()
				.url(fullUrl)
				.header("X-Eb-Auth-Token", authToken)
				.post(RequestBody.create(HttpConnectionUtility.TEXT, ""));

		ServerResponse sr = HttpConnectionUtility.sendRequest(context, requestBuilder.build());

		// Any status other than SUCCESS, including transport failures reported through the
		// ServerResponse, yields false; no error detail is kept.
		return sr.getServerResponseCode() == ResultStatus.SUCCESS;
	}

	public static class Response {
		private boolean success;

		public Response(boolean success) {
			this.success = success;
		}

		public boolean isSuccess() {
			return success;
		}
	}
}
