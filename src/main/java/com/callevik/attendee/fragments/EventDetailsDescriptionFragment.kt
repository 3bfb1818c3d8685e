/*
 * Shows the HTML description of a destination event through AbstractHtmlFragment. onCreate reads
 * the cached event by the id from screenBuilder to supply title and subtitle. The body text is
 * fetched from the event service in updateDescriptionFromServer, and parentAvailable reports
 * whether it has arrived yet.
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationEvent
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.google.gson.JsonObject

class EventDetailsDescriptionFragment : AbstractHtmlFragment() {
    @InstanceState(required = true, value = "destinationEventId")
    lateinit var destinationEventId: String
    private var destinationEvent: DestinationEvent? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the DAO finds no event, destinationEvent stays null and the title and subtitle fall
        // back to empty strings.
        AttendeeRoom.instance.destinationEventDao.getEvent(destinationEventId)?.let {
            destinationEvent = it
        }
    }

    override fun getTitle(): String = destinationEvent?.name ?: ""

    override fun getSubtitle(): String = destinationEvent?.let {
        // activity!! throws if the subtitle is requested while the fragment is detached.
        DestinationFormatUtils.smallCardDate(activity!!, it)
    } ?: ""

    override fun getHtmlDescription(): String = description ?: ""

    /**
     * This stays false until a fetch succeeds, because only updateDescriptionFromServer sets
     * description.
     */
    override fun parentAvailable(): Boolean = description != null

    @Throws(ConnectionException::class)
    override suspend fun updateDescriptionFromServer() {
        // The response must be a JSON object with a "description" member, otherwise the cast or
        // asString throws.
        val jsonObject = AttendeeComponent.component
            .eventService
            .getEventDescription(destinationEventId)
            .executeSuspending() as JsonObject
        description = jsonObject["description"].asString
    }

    override fun getHtmlTemplate(): String? = null

    companion object {
        @JvmStatic
        fun screenBuilder(
            category: Analytics.GACategory,
            event: DestinationEvent
        ): ScreenBuilder = ScreenBuilder(EventDetailsDescriptionFragment::class.java)
            .setGaCategory(category)
            .putExtra("destinationEventId", event.destinationId)
    }
}
