/*
 * Runs a two-step media upload against /media/upload/. A GET obtains an upload token for a given
 * type, and a POST sends that token back and returns the stored image resource.
 */
package com.callevik.attendee.api;

import android.content.Context;

import com.callevik.attendee.database.ImageResource;
import com.callevik.attendee.utils.UploadResponse;
import com.callevik.ngapi.ServerResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ImageApi extends ApiConnection {
    public final transient static String TAG = ImageApi.class.getName();

    public ImageApi(Context context) {
        super(context);
    }

    public UploadResponse getUploadToken(UploadResponse.UploadType type) throws ConnectionException {

        Map<String, String> params = new HashMap<>();
        // An enum constant named A_B is sent as a-b. Locale.US keeps the lowercasing the same in
        // every device locale.
        params.put("type", type.toString().toLowerCase(Locale.US).replace("_","-"));
        ServerResponse sr = v3get("/media/upload/", params);
        return fromJson(sr, UploadResponse.class);
    }

    /**
     * Sends back only the uploadToken field of the given UploadResponse, such as the one
     * getUploadToken returns.
     */
    public ImageResource completeUpload(UploadResponse bucket) throws ConnectionException {
        Map<String, String> params = new HashMap<>();
        params.put("upload_token", bucket.uploadToken);

        ServerResponse sr = v3post("/media/upload/", params);
        return fromJson(sr, ImageResource.class);
    }
}
