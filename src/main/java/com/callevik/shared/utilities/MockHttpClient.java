package com.callevik.shared.utilities;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HttpConnectionUtility;
import com.callevik.shared.api.transport.ServerResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

@VisibleForTesting
public class MockHttpClient {
    /**
     * Set to true when the singleton is built and never reset in this class.
     */
    public static boolean doMock = false;

    private static MockHttpClient sInstance = null;

    private Context mContext;
    /**
     * Static and shared by every instance; load order decides priority because the first match
     * wins.
     */
    private static final List<MockFile> sMockFiles = new ArrayList<MockFile>();

    public String stripHost(String in ) {
        return in.replaceAll("https?://.*?/", "/");
    }

    /**
     * Not synchronized; the first context builds the instance, and later contexts are ignored.
     */
    public static MockHttpClient instance(Context context) {
        if(sInstance == null) {
            sInstance = new MockHttpClient(context);
        }
        return sInstance;
    }

    private MockHttpClient(Context context) {
        mContext = context.getApplicationContext();
        doMock = true;
    }

    public void loadMock(int resource) {
        synchronized (sMockFiles) {
            try {
                InputStream stream = mContext.getResources().openRawResource(resource);
                BufferedReader mockReader = new BufferedReader(new InputStreamReader(stream));
                // The name is the resource id in hex, for example 0x7f0e0001 becomes "7f0e0001",
                // and it is used only in logs.
                MockFile mockFile = new MockFile(String.format("%x", resource), mockReader);
                sMockFiles.add(mockFile);
                mockReader.close();
                stream.close();
            } catch (IOException e) {
                ELog.e("failed to load mock file", e);
                throw new RuntimeException(e);
            }
        }
    }

    public void clear() {
        synchronized (sMockFiles) {
            sMockFiles.clear();
        }
    }

    public ServerResponse mock(Request request) {
        synchronized (sMockFiles) {
            ELog.i("mocking a response for " + request.url().toString());
            for(MockFile file : sMockFiles) {
                if(file.matches(request)) {
                    ELog.i("matched mock "+file.mFilename);
                    // The body is always sent with the JSON media type.
                    return HttpConnectionUtility.getServerResponse(file.mStatus, ResponseBody.create(HttpConnectionUtility.JSON, file.mContent), null);
                }
            }

            // The new Exception is passed only so the log includes the caller's stack trace.
            ELog.w("no mocktail response matched " + request.method() + " " + stripHost(request.url().toString()), new Exception());
            for (MockFile file : sMockFiles) {
                ELog.w("  " + file.mMethod + " " + file.mPath);
            }
            return HttpConnectionUtility.getServerResponse(500, ResponseBody.create(HttpConnectionUtility.TEXT, "no mockfile matched"), null);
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
         * Format: line one is the method, line two the URL or path (host stripped), line three the
         * status code, line four the content type, and line five is skipped; the remaining lines
         * form the body, joined with no line breaks.
         */
        MockFile(String filename, BufferedReader rawContent) throws IOException {
            mFilename = filename;
            mMethod = rawContent.readLine().replaceAll("[\\n\\r]", "");
            mPath = stripHost(rawContent.readLine().replaceAll("[\\n\\r]", ""));
            mStatus = Integer.valueOf(rawContent.readLine().replaceAll("[\\n\\r]", ""));
            mContentType = rawContent.readLine().replaceAll("[\\n\\r]", ""); rawContent.readLine(); // skip the line before the content

            StringBuilder builder = new StringBuilder();
            String line = rawContent.readLine();
            while(line != null) {
                builder.append(line);
                line = rawContent.readLine();
            }
            mContent = builder.toString();
        }

        boolean matches(Request request) {
            String method = request.method();
            if(!TextUtils.equals(method, mMethod)) {
                return false;
            }
            String match = stripHost(request.url().toString());
            // mPath is used as a regular expression, so "/v3/events/" matches
            // "/v3/events/123/?expand=x".
            return match.matches(".*"+mPath+".*");
        }

        @Override
        public String toString() {
            return mFilename;
        }
    }

}
