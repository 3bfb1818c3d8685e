/*
 * Creating the singleton through instance sets the public doMock flag; loadMock parses a resource
 * into a MockFile and appends it, and mock walks the list in load order and answers with the first
 * match. All list access locks the static sMockFiles, so loaded mocks persist until clear.
 */
package com.callevik.utilities;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.ServerResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Serves mock responses, loaded from raw resources, for requests that match a mock file's method
 * and path.
 */
@VisibleForTesting
public class MockHttpClient {
	private static final String TAG = "MockHttpClient";

	public static boolean doMock = false;
	private static MockHttpClient sInstance;

	private static final List<MockFile> sMockFiles = new ArrayList<>();

	private Context mContext;

	/**
	 * Only the first call's context is used; later calls return the same instance.
	 */
	public static MockHttpClient instance(Context context) {
		if (sInstance == null) {
			sInstance = new MockHttpClient(context);
		}
		return sInstance;
	}

	private MockHttpClient(Context context) {
		// Keeps the application context rather than the caller's, so the singleton does not hold a
		// short-lived context.
		mContext = context.getApplicationContext();
		doMock = true;
	}

	public void loadMock(int rawContentId) {
		synchronized (sMockFiles) {
			try {
				final InputStream is = mContext.getResources().openRawResource(rawContentId);
				final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				// The resource id in hex becomes the mock's name for logs, e.g. id 2131099648
				// gives 7f060000.
				final MockFile mockFile = new MockFile(String.format("%x", rawContentId), reader);
				sMockFiles.add(mockFile);
				reader.close();
				is.close();
			} catch (IOException e) {
				ELog.e(TAG, "failed to load mock file", e);
				// A read failure is rethrown unchecked, so a bad mock stops the caller rather than
				// being skipped.
				throw new RuntimeException(e);
			}
		}
	}

	public void clear() {
		synchronized (sMockFiles) {
			sMockFiles.clear();
		}
	}

	private class MockFile {
		String mFilename;
		String mMethod;
		String mPath;
		int mStatus;
		String mContentType;
		String mContent;

		/**
		 * Expects four header lines (method, path pattern, status code, content type), then one
		 * separator line; the remaining lines are joined without newlines into the body.
		 */
		MockFile(String filename, BufferedReader mockFile) throws IOException {
			mFilename = filename;
			mMethod = mockFile.readLine().replaceAll("[\\n\\r]", "");
			mPath = mockFile.readLine().replaceAll("[\\n\\r]", "");
			mStatus = Integer.valueOf(mockFile.readLine().replaceAll("[\\n\\r]", ""));
			mContentType = mockFile.readLine().replaceAll("[\\n\\r]", "");
			mockFile.readLine(); // skip separator line
			final StringBuilder contentBuilder = new StringBuilder();
			String line = mockFile.readLine();
			while (line != null) {
				contentBuilder.append(line);
				line = mockFile.readLine();
			}
			mContent = contentBuilder.toString();
		}

		boolean matches(Request request) {
			boolean matches = false;
			String method = request.method();
			if (TextUtils.equals(method, mMethod)) {
				// Known alternate hosts are rewritten to one host, so a single path pattern
				// matches whichever environment the request targets.
				final String path = request.url().toString()
					.replace("https://www.testing.example/", "https://www.tickets.example/")
					.replace("https://apialt.testing.example/", "https://www.tickets.example/")
					.replace("https://www.preprod.example/", "https://www.tickets.example/")
					.replace("https://api.preprod.example/", "https://www.tickets.example/")
					.replace("https://api.testing.example/", "https://www.tickets.example/")
				;
				// mPath is used as a regular expression, so a pattern like events/[0-9]+ matches
				// any numeric id, and regex characters in a literal path are interpreted.
				matches = path.matches(".*" + mPath + ".*");
			}
			return matches;
		}

		@Override
		public String toString() {
			return mFilename;
		}
	}

	public ServerResponse mock(Request request) {
		synchronized (sMockFiles) {
			ELog.i(TAG, "mocking a response for " + request.url().toString());
			for (MockFile mockFile : sMockFiles) {
				if (mockFile.matches(request)) {
					ELog.i(TAG, "matched mock " + mockFile.mFilename);
					return HttpConnectionUtility.getServerResponse(mockFile.mStatus, ResponseBody.create(HttpConnectionUtility.JSON, mockFile.mContent));
				}
			}
			ELog.e(TAG, "no mocktail response matched!!");
			// With no match, responds with status 500 and a plain-text body.
			return HttpConnectionUtility.getServerResponse(500, ResponseBody.create(HttpConnectionUtility.TEXT, "no mockfile matched"));
		}
	}
}
