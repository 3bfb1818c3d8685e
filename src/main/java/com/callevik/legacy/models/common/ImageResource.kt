package com.callevik.legacy.models.common

import android.graphics.Color
import android.graphics.Rect
import android.os.Parcelable
import androidx.core.graphics.ColorUtils
import androidx.room.ColumnInfo
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

/** API model of an image resource  */
class ImageResource(
    @SerializedName("id") @ColumnInfo(name = "mId")
    val id: String,
    @SerializedName("url") @ColumnInfo(name = "mUrl")
    val url: String,
    @SerializedName("edge_color") @ColumnInfo(name = "mEdgeColor")
    val edgeColor: String?,
    @SerializedName("aspect_ratio") @ColumnInfo(name = "mAspectRatio")
    val aspectRatio: Float,
    @Flatten("crop_mask::top_left::x") @ColumnInfo(name = "mCropLeft")
    var cropLeft: Int?,
    @Flatten("crop_mask::top_left::y") @ColumnInfo(name = "mCropTop")
    var cropTop: Int?,
    @Flatten("crop_mask::width") @ColumnInfo(name = "mCropWidth")
    var cropWidth: Int?,
    @Flatten("crop_mask::height") @ColumnInfo(name = "mCropHeight")
    var cropHeight: Int?,
    @Flatten("original::url") @ColumnInfo(name = "mOriginalUrl")
    val originalUrl: String?,
    @Flatten("original::width") @ColumnInfo(name = "mOriginalWidth")
    val originalWidth: Int,
    @Flatten("original::height") @ColumnInfo(name = "mOriginalHeight")
    val originalHeight: Int
) : GsonParcelable(), HasExpansions, ApiObject {

    /**
     * Returns id, which is non-null in the constructor, though Gson can still leave it null when
     * the key is absent.
     */
    override val publicObjectId: String? get() {
        return id
    }

    /**
     * The null check on id stays meaningful because Gson can bypass Kotlin null checks.
     */
    override fun checkProperlyExpanded(inList: Boolean) {
        if (publicObjectId == null) {
            throw HasExpansions.ExpansionException(this, "id")
        }
        // An empty url counts as missing, just like a null or empty original url.
        if (url.isEmpty()) {
            throw HasExpansions.ExpansionException(this, "url")
        }
        // Crop fields are not validated, so a missing crop mask leaves them null.
        if (originalUrl.isNullOrEmpty()) {
            throw HasExpansions.ExpansionException(this, "original.url")
        }
    }

    /**
     * The crop as a rectangle on the original image; null while any crop field is missing. Setting
     * it stores its left, top, width and height.
     */
    var cropMask: Rect?
        get() {
            val left = cropLeft ?: return null
            val top = cropTop ?: return null
            val width = cropWidth ?: return null
            val height = cropHeight ?: return null
            return Rect(left, top, left + width, top + height)
        }
        set(value) {
            cropLeft = value?.left
            cropTop = value?.top
            cropWidth = value?.width()
            cropHeight = value?.height()
        }

    /**
     * Whether the image's edge colour is light, so that dark text and icons read over it; false
     * without an edge colour or with one that does not parse.
     */
    val isLight: Boolean
        get() = edgeColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?.let { ColorUtils.calculateLuminance(it) > 0.5 } ?: false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(ImageResource::class.java)
    }

}
