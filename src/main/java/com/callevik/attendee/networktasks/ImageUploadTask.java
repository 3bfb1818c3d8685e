/*
 * Uploads one image, given as a file path, a Bitmap or an InputStream, in three steps on the
 * background thread: get an upload token from ImageApi, post a multipart form to the URL that
 * token names, then call ImageApi.completeUpload to get the stored ImageResource. runInBackground
 * wraps upload() and posts the shared ImageUploadStatus once upload() returns or throws
 * ConnectionException. Each constructor sets exactly one image source, and upload() checks them in
 * the order path, bitmap, stream.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.graphics.Bitmap;

import com.callevik.attendee.api.ApiConnection;
import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ImageApi;
import com.callevik.attendee.database.ImageResource;
import com.callevik.attendee.utils.UploadResponse;
import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.callevik.utilities.ELog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

/**
 * NetworkTask wrapper for uploading images
 */
public class ImageUploadTask extends CallevikNetworkTask {

    private static final String TAG = "ImageUploadTask";

    /**
     * Carries the caller's identifier from construction, so whoever receives the posted status can
     * match it to its request.
     */
    private ImageUploadStatus mStatus;

    private UploadResponse.UploadType mType;
    private InputStream mStream;
    private Bitmap mBitmap;
    private String mPath;

    public ImageUploadTask(Context context, String path, UploadResponse.UploadType type, String identifier) {
        super(context);
        mPath = path;
        mType = type;
        mStatus = new ImageUploadStatus(identifier);
    }

    public ImageUploadTask(Context context, Bitmap bitmap, UploadResponse.UploadType type, String identifier) {
        super(context);
        mBitmap = bitmap;
        mType = type;
        mStatus = new ImageUploadStatus(identifier);
    }

    public ImageUploadTask(Context context, InputStream stream, UploadResponse.UploadType type, String identifier) {
        super(context);
        mStream = stream;
        mType = type;
        mStatus = new ImageUploadStatus(identifier);
    }

    @Override
    public void runInBackground() {
        try {
            // success is set only after upload() returns, so a ConnectionException leaves it false
            // and image null.
            mStatus.image = upload();
            mStatus.success = true;
        } catch (ConnectionException e) {
            ELog.w(TAG, "com.callevik.attendee.utils.ApiConnection.ConnectionException", e);
            mStatus.success = false;
        }
        post(mStatus);
    }

    public ImageResource upload() throws ConnectionException {
        ImageApi connection = new ImageApi(getContext());
        // The token response supplies the extra form fields, the file part's name and the target
        // URL, and is passed back to completeUpload at the end, so it must be fetched first.
        UploadResponse response = connection.getUploadToken(mType);
        MultipartBody.Builder formBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry: response.uploadData.entrySet())
        {
            // Entries with null values are left out of the form.
            if (entry.getValue() != null) {
                formBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        // extract input stream to file
        File temp = new File(getContext().getCacheDir(), "upload");
        if (mPath != null) {
            ELog.i(TAG, "uploading file");
            formBuilder.addFormDataPart(response.fileParameterName, "image",
                    RequestBody.create(HttpConnectionUtility.OCTET_STREAM, new File(mPath)));
        } else if (mBitmap != null) {
            ELog.i(TAG, "uploading bitmap");

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Encodes the whole bitmap in memory as JPEG at quality 100 before it is attached as
            // bytes.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

            formBuilder.addFormDataPart(response.fileParameterName, "image",
                    RequestBody.create(HttpConnectionUtility.OCTET_STREAM, os.toByteArray()));
        } else if (mStream != null) {
            ELog.i(TAG, "uploading stream");
            try {
                // The stream is copied into the cache file so the request body is backed by a
                // File, whose length is known before sending.
                Sink fileSink = Okio.sink(temp);
                BufferedSource in = Okio.buffer(Okio.source(mStream));
                in.readAll(fileSink);
                fileSink.close();
            } catch (IOException e) {
                ELog.e(TAG, "error", e);
                // A read failure is reported as a ConnectionException, so runInBackground posts it
                // as an ordinary failed upload.
                throw new ConnectionException("can't read input",
                        ResultStatus.UNSUCCESS, e, true);
            }

            formBuilder.addFormDataPart(response.fileParameterName, "image",
                    RequestBody.create(HttpConnectionUtility.OCTET_STREAM, temp));

        } else {
            // With no source set, this unchecked exception escapes runInBackground and no status
            // is posted.
            throw new NullPointerException();
        }

        Request.Builder requestBuilder = new Request.Builder().url(response.uploadUrl)
                .post(formBuilder.build());

        //post the file.
        ServerResponse sr = HttpConnectionUtility.sendRequest(getContext(), requestBuilder.build());
        // If this throws ConnectionException, the cleanup below and completeUpload are skipped.
        new ApiConnection(getContext()).handleServerError(sr);

        // clean up
        temp.delete();
        // The stream is closed here only on this path; after a failure above it stays open.
        if (mStream != null) {
            try {
                mStream.close();
            } catch (IOException e) {
                ELog.e(TAG, "error", e);
            }
        }

        ImageApi imageConn = new ImageApi(getContext());

        // Sends the same token response back, so the server can finish the upload and return the
        // stored image.
        return imageConn.completeUpload(response);

    }

    /**
     * Result event of the upload; image stays null whenever success is false.
     */
    public static class ImageUploadStatus {
        public ImageResource image;
        public boolean success = false;
        public String identifier;

        public ImageUploadStatus(String identifier) {
            this.identifier = identifier;
        }
    }
}
