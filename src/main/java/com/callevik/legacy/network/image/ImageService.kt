/*
 * Upload and crop flow over ImageApi. getUploadToken hands back an unexecuted call for an upload
 * bucket. completeUpload then takes that bucket, completes the upload with its token, writes a
 * crop mask and fetches the resulting image. updateCrop re-sends an existing image's crop fields.
 * Inside suspendingNetworkCall, each suspending method runs its blocking execute() calls one after
 * another, and every request uses the id returned by the one before it, so the order cannot
 * change.
 */
package com.callevik.legacy.network.image

import android.content.Context
import android.graphics.Point
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.UploadResponse
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.transport.ConnectionException

class ImageService(private val api: ImageApi) {

    companion object {
        fun buildForInjection(context: Context): ImageService {
            return ImageService(RetrofitTools.createWebService(context, ImageApi::class.java))
        }
    }

    /**
     * The call is returned unexecuted, so the caller chooses when and where it runs.
     */
    @Throws(ConnectionException::class)
    fun getUploadToken(): SimpleCall<UploadResponse> {
        return api.getUploadToken()
    }

    @Throws(ConnectionException::class)
    suspend fun completeUpload(bucket: UploadResponse, size: Point?): ImageResource {
        return suspendingNetworkCall {
            // Only the bucket's token is sent. The returned resource supplies the id and the
            // original size for the crop. For example, with size null on a 1200x800 original the
            // mask is 0,0,1200,800, and with Point(300,200) it is 0,0,300,200, anchored at the
            // top-left.
            val uploadRequest = api.completeUpload(jsonObject("upload_token" to bucket.uploadToken)).execute()
            // crop to the requested size, or to the full original image when none is given
            val cropSize = jsonObject(
                    "x" to 0,
                    "y" to 0,
                    "width" to (size?.x ?: uploadRequest.originalWidth),
                    "height" to (size?.y ?: uploadRequest.originalHeight)
            )
            // The crop mask is nested under crop_mask, and the id of this response is used for the
            // final fetch.
            val updateRequest = api.updateImage(uploadRequest.id, jsonObject("crop_mask" to cropSize)).execute()

            // fetch the image again after the update
            api.getImage(updateRequest.id).execute()
        }
    }

    /**
     * Sends the image's current cropLeft, cropTop, cropWidth and cropHeight as the mask, then
     * fetches the image again at the default 512 by 512 size.
     */
    @Throws(ConnectionException::class)
    suspend fun updateCrop(image: ImageResource): ImageResource {
        return suspendingNetworkCall {
            val updateRequest = api.updateImage(image.id, jsonObject(
                    "crop_mask" to jsonObject(
                            "x" to image.cropLeft,
                            "y" to image.cropTop,
                            "width" to image.cropWidth,
                            "height" to image.cropHeight
                    )
            )).execute()

            // fetch the image again after the update
            api.getImage(updateRequest.id).execute()
        }
    }
}
