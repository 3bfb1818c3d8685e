/*
 * Exposes a Compose grid event card to React Native as a native view. Each prop setter from
 * JavaScript writes into a Compose state field on CardView. Content turns those fields into an
 * EventCardModel, so any prop change recomposes the card. Share and bookmark taps go back to
 * JavaScript as bubbling events, under names mapped by
 * getExportedCustomBubblingEventTypeConstants. The card's content is installed only once the view
 * is attached to a window.
 */
package com.callevik.attendee.legacy.bridge.nightlife.ui.card

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZoneIdCompat
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.ui.cards.GridEventCard
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.attendee.react.bridge.ui.ComposeViewManager
import com.callevik.attendee.react.bridge.ui.ReactComposeView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class CardViewManager(private val reactContext: ReactApplicationContext) :
    ComposeViewManager<CardViewManager.CardView>() {

    override fun createViewInstance(context: ThemedReactContext): CardView {
        // The application context is passed to every view so it can dispatch events back to
        // JavaScript later.
        return CardView(context, null, reactContext)
    }

    override fun getName(): String {
        // JavaScript looks up this native component by this exact string, so renaming it breaks
        // the JavaScript side.
        return "GridEventCardBridge"
    }

    @ReactProp(name = "cardWidth")
    fun setCardWidth(view: CardView, cardWidth: Int) {
    }

    @ReactProp(name = "id")
    fun setId(view: CardView, id: String) {
        // Writes eventId, not the Android view id, which event dispatch still uses.
        view.eventId = id
    }

    @ReactProp(name = "name")
    fun setText(view: CardView, name: String) {
        view.eventName = name
    }

    @ReactProp(name = "venueName")
    fun setVenue(view: CardView, venue: String) {
        view.eventVenueName = venue
    }

    @ReactProp(name = "imageURL")
    fun setImage(view: CardView, image: String) {
        view.eventImage = image
    }

    @ReactProp(name = "startDate")
    fun setStartDate(view: CardView, startDate: String) {
        view.eventStartDate = startDate
    }

    @ReactProp(name = "startTimeZone")
    fun setTimeZone(view: CardView, timeZone: String) {
        view.eventStartTimeZone = timeZone
    }

    @ReactProp(name = "price")
    fun setPrice(view: CardView, price: String) {
    }

    @ReactProp(name = "isOnline")
    fun setIsOnline(view: CardView, isOnline: Boolean) {
        view.isOnline = isOnline
    }

    @ReactProp(name = "isPromoted")
    fun setIsPromoted(view: CardView, isPromoted: Boolean) {

    }

    @ReactProp(name = "isBookmarked")
    fun isBookmarked(view: CardView, isBookmarked: Boolean) {
        view.isBookmarked = isBookmarked
    }

    class CardView(
        context: Context,
        attrs: AttributeSet? = null,
        private val reactContext: ReactApplicationContext
    ) : ReactComposeView(context, attrs) {
        /**
         * Each field is backed by Compose state, so a write from a prop setter marks Content for
         * recomposition. Fields keep their empty or false defaults until JavaScript sends the
         * matching prop.
         */
        var eventId: String by mutableStateOf("")
        var eventName: String by mutableStateOf("")
        var eventVenueName: String by mutableStateOf("")
        var eventImage: String by mutableStateOf("")
        var eventStartDate: String by mutableStateOf("")
        var eventStartTimeZone: String by mutableStateOf("")
        var isOnline: Boolean by mutableStateOf(false)
        var isBookmarked: Boolean by mutableStateOf(false)

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // setContent runs on every attach, so a detached and reattached view gets its
            // composition set again.
            setContent {
                Content()
            }
        }

        private fun onShareClicked() {
            // The share event has no payload and is keyed by the Android view id, not by eventId.
            onReceiveNativeEvent(
                id,
                "onShareClicked",
                reactContext
            )
        }

        private fun onBookmarkClicked(eventId: String, eventName: String, isBookmarked: Boolean) {
            val payload = Arguments.createMap()
            payload.putString("id", eventId)
            payload.putString("name", eventName)
            // The payload asks for the toggled state: a card shown as bookmarked sends false. The
            // view itself only changes when JavaScript sets isBookmarked again.
            payload.putBoolean("isBookmarked", !isBookmarked)
            onReceiveNativeEvent(
                id,
                "onBookmarkClicked",
                reactContext,
                payload
            )
        }

        @Composable
        fun Content() {
            // remember keeps one derived state per composition. derivedStateOf rebuilds the model,
            // and reruns date parsing, only when a state field read inside it changes.
            val event = remember {
                derivedStateOf {
                    EventCardModel(
                        id = eventId,
                        eventName = eventName,
                        eventDates = getZonedDateTimeRange(eventStartDate, eventStartTimeZone),
                        isOnline = isOnline,
                        containsMultipleTicketTypes = false,
                        primaryVenueName = eventVenueName,
                        primaryVenueCity = eventVenueName,
                        primaryVenueState = null,
                        imageResource = ImageResource(
                            imageUrl = eventImage,
                            originalUrl = eventImage,
                            null
                        ),
                        carouselImageUrl = "",
                        isFavorited = isBookmarked,
                        startingTicketPrice = 23234
                    )
                }
            }
            GridEventCard(
                cardModel = event.value,
                dateTimeFormatter = EventDateTimeFormatter(
                    dateTimeFormatter = EBDateTimeFormatter(
                        dateTimeFormatterConfig = object : DateTimeFormatterConfig {
                            // Times on the card are always formatted in 24-hour style, whatever
                            // the device setting.
                            override fun is24HsFormatEnabled() = true
                        }
                    )
                ),
                onImageClicked = { _, _, _ -> },
                onToggleFavorite = { card, _ ->
                    onBookmarkClicked(
                        eventId = card.id,
                        eventName = card.eventName,
                        isBookmarked = card.isFavorited
                    )
                },
                onShareClicked = {
                    onShareClicked()
                }
            )
        }

        // Returns null when the date or time zone cannot be parsed
        private fun getZonedDateTimeRange(startTime: String, startTimeZone: String?): ZonedDateTimeRange? {
            // startTime must carry an offset (ISO_OFFSET_DATE_TIME). withZoneSameInstant keeps the
            // instant and moves the wall-clock time: 20:00 at +00:00 in a zone at +02:00 becomes
            // 22:00.
            return try {
                val startDateTime = ZonedDateTime
                    .parse(startTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .withZoneSameInstant(startTimeZone?.let { ZoneIdCompat.of(it) })
                // The range has only a start, whose date and time are the converted local values,
                // plus the target zone.
                ZonedDateTimeRange(
                    start = LocalDateOrDateTime(
                        date = startDateTime.toLocalDate(),
                        time = startDateTime.toLocalTime()
                    ),
                    end = null,
                    startZoneId = startDateTime.zone
                )
            } catch (e: Exception) {
                // A parse or zone failure gives a null eventDates instead of an exception thrown
                // during composition.
                null
            }
        }
    }

    /**
     * Maps each event name the view dispatches to the JavaScript prop that receives it in the
     * bubble phase: onShareClicked reaches onShare and onBookmarkClicked reaches onBookmark.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> = mapOf(
        "onShareClicked" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onShare")),
        "onBookmarkClicked" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onBookmark"))
    )
}
