/*
 * Handles images through the inherited v3 helpers: getUploadToken asks for an upload token of a
 * given type, and completeUpload exchanges that token for an image record, optionally sets a crop
 * covering the given size, then reads the image again. updateCrop posts the crop mask of an
 * existing image.
 */
package com.callevik.shared.api;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.objects.UploadResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * API for uploading images and updating image metadata.
 */
public class ImageApi extends ApiConnection {

  public ImageApi(Context context) {
    super(context);
  }

  public UploadResponse getUploadToken(UploadResponse.UploadType type) throws ConnectionException {
    Map<String, String> params = new HashMap<>();
    // The type's string form is lowercased and underscores become hyphens, so FOO_BAR is sent as
    // foo-bar. Locale.US keeps the lowercasing stable on devices with other default locales, such
    // as Turkish.
    params.put("type", type.toString().toLowerCase(Locale.US).replace("_", "-"));

    return v3get(
        "/media/upload/",
        params,
        UploadResponse.class);
  }

  public ImageResource completeUpload(@NonNull UploadResponse uploadBucket, @Nullable Point completeSize) throws ConnectionException {
    Map<String, String> data = new HashMap<>();
    data.put("upload_token", uploadBucket.uploadToken);
    ImageResource image = v3post(
        "/media/upload/",
        data,
        ImageResource.class);
    // The crop starts at the origin and spans completeSize.x by completeSize.y. For example, a
    // 600x400 point gives a mask of 0, 0, 600, 400. A null size skips this request.
    if (completeSize != null) {
      Map<String, String> crop = new HashMap<>();
      crop.put("crop_mask.x", "0");
      crop.put("crop_mask.y", "0");
      crop.put("crop_mask.width", "" + completeSize.x);
      crop.put("crop_mask.height", "" + completeSize.y);
      image = v3post(
          "/media/" + image.getId() + "/",
          crop,
          ImageResource.class);
    }
    // A final GET returns the image as stored after any crop, so a cropped upload costs three
    // requests.
    return v3get(
        "/media/" + image.getId() + "/",
        null,
        ImageResource.class);
  }

  public ImageResource updateCrop(ImageResource image) throws ConnectionException {
    Map<String, String> data = new ArrayMap<>(10);
    // Without a crop mask the post carries no fields but is still sent to the image's path.
    if (image.getCropMask() != null) {
      data.put("crop_mask.x", String.valueOf(image.getCropMask().getLeft()));
      data.put("crop_mask.y", String.valueOf(image.getCropMask().getTop()));
      data.put("crop_mask.width", String.valueOf(image.getCropMask().getWidth()));
      data.put("crop_mask.height", String.valueOf(image.getCropMask().getHeight()));
    }
    return v3post(
        "/media/" + image.getId() + "/",
        data,
        ImageResource.class);
  }
}
