/*
 * Shows an event's HTML description screen. onCreate loads the stored event from the local Room
 * database by the saved id, and that event supplies the title and subtitle.
 * updateDescriptionFromServer fetches the description text through the view model. parentAvailable
 * stays false until that fetch stores a non-null description, and until then getHtmlDescription
 * yields an empty string. The Hilt entry-point subclass is what gets launched: its screenBuilder
 * puts the event's destinationId under the same key the id field is restored from.
 */
package com.callevik.attendee.legacy.event

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailsDescriptionViewModel
import com.callevik.attendee.legacy.common.fragments.AbstractHtmlFragment
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

abstract class InnerEventDetailsDescriptionFragment() : AbstractHtmlFragment() {

    private var destinationEvent: DestinationEvent? = null

    @InstanceState(required = true, value = "destinationEventId")
    lateinit var destinationEventId: String

    private val viewModel by viewModels<EventDetailsDescriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        destinationEvent = AttendeeRoom.getInstance().destinationEventDao.getEvent(destinationEventId)
    }

    override fun getHtmlTemplate(): String? = null
    /**
     * When destinationEvent is null, both the title and the subtitle fall back to empty strings.
     */
    override fun getTitle(): String = destinationEvent?.name ?: ""
    override fun getSubtitle(): String? = destinationEvent.let { if (it == null) "" else DestinationFormatUtils.eventDate(it) }

    private var description: String? = null

    override fun parentAvailable(): Boolean = description != null

    override fun getHtmlDescription(): String = description ?: ""

    override suspend fun updateDescriptionFromServer() {
        description = viewModel.getEventAboutDescription(destinationEventId)
    }

    @AndroidEntryPoint(InnerEventDetailsDescriptionFragment::class)
    class EventDetailsDescriptionFragment : Hilt_InnerEventDetailsDescriptionFragment_EventDetailsDescriptionFragment() {
        companion object {
            @JvmStatic
            fun screenBuilder(category: GACategory, event: DestinationEvent): ScreenBuilder {
                // The extra key must match the @InstanceState key on destinationEventId so that
                // the launched fragment can restore the id.
                return ScreenBuilder(EventDetailsDescriptionFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("destinationEventId", event.destinationId)
            }
        }
    }
}
