/*
 * A Gson-mapped notification whose fields are filled from the JSON keys in the @SerializedName
 * annotations and can only be set from inside the class. equals and hashCode cover every field,
 * including the private channel id, so two notifications are equal only when all nine values
 * match. The lateinit fields throw when read while unset, so if the JSON had no id, title, body,
 * created, channel_id or notification_id, then equals, hashCode and toString fail.
 */
package com.callevik.legacy.models.common

import com.google.gson.annotations.SerializedName
import java.util.Date

class Notification {

    @SerializedName("message_id")
    lateinit var id: String
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("body")
    lateinit var body: String
        private set

    @SerializedName("cta")
    var cta: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("created")
    lateinit var created: Date
        private set

    /**
     * Private with no accessor, so it is read only by equals, hashCode and toString.
     */
    @SerializedName("channel_id")
    private lateinit var channelId: String

    @SerializedName("notification_id")
    lateinit var notificationType: String
        private set

    @SerializedName("image")
    var image: ImageResource? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

      if (other !is Notification) return false
      // Compares created by Date value rather than by identity, and the image through its own
      // equals.
      return id == other.id &&
                title == other.title &&
                body == other.body &&
                cta == other.cta &&
                url == other.url &&
                created == other.created &&
                channelId == other.channelId &&
                notificationType == other.notificationType &&
                image == other.image
    }

    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        // A null nullable field adds 0, so for example a null cta and a null url leave result as
        // 31 * 31 * previous.
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Notification(id=$id, title=$title, body=$body, cta=$cta, url=$url, created=$created, " +
                "channelId=$channelId, notificationType=$notificationType, image=$image)"
    }
}
