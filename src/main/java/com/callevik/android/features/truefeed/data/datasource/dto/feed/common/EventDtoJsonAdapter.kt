/*
 * Converts between JSON event objects and EventDto, using one Moshi adapter per property type,
 * each obtained from the supplied Moshi instance at construction. fromJson reads keys in any order
 * into local nullable variables, matching names through the options table. It skips unknown keys
 * and rejects null for required fields, and after the object closes it throws for any required
 * field that never appeared. A bitmask records whether promoted_listing_metadata was present,
 * which decides between calling EventDto's constructor directly and calling its defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes every
 * property under its JSON key.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.features.ads.data_models.network.responses.AdsMetadataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class EventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EventDto>() {
    /**
     * The order of these keys fixes the indices that selectName returns and that the when branches
     * in fromJson match. Adding or reordering a key means renumbering those branches, and for
     * promoted_listing_metadata also its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "start_date",
        "start_time",
        "timezone",
        "end_date",
        "end_time",
        "is_online_event",
        "hide_start_date",
        "primary_organizer",
        "primary_venue",
        "image_large",
        "url",
        "callevik_event",
        "event_sales_status",
        "promoted_listing_metadata",
    )

    /**
     * Shared by id, name and url; the last argument only labels the property in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Also used for end_date. LocalDate and LocalTime adapters must be registered on the Moshi
     * instance, since Moshi has no built-in java.time support and this lookup would throw.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "startDate",
    )

    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> = moshi.adapter(
        LocalTime::class.java,
        emptySet(),
        "startTime",
    )

    /**
     * Unlike the date and time adapters, its result is null-checked, so a null timezone fails.
     */
    private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(
        ZoneId::class.java,
        emptySet(),
        "timezone",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isOnlineEvent",
    )

    private val organizerDtoAdapter: JsonAdapter<OrganizerDto> = moshi.adapter(
        OrganizerDto::class.java,
        emptySet(),
        "primaryOrganizer",
    )

    /**
     * Nullable, so primary_venue may be null or absent, unlike primary_organizer, which uses a
     * checked adapter.
     */
    private val nullableVenueDtoAdapter: JsonAdapter<VenueDto?> = moshi.adapter(
        VenueDto::class.java,
        emptySet(),
        "primaryVenue",
    )

    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> = moshi.adapter(
        ImageResourceDto::class.java,
        emptySet(),
        "image",
    )

    private val nullableCallevikEventDtoAdapter: JsonAdapter<CallevikEventDto?> = moshi.adapter(
        CallevikEventDto::class.java,
        emptySet(),
        "callevikEventDTO",
    )

    private val nullableSalesStatusDtoAdapter: JsonAdapter<SalesStatusDto?> = moshi.adapter(
        SalesStatusDto::class.java,
        emptySet(),
        "salesStatus",
    )

    private val nullableAdsMetadataDtoAdapter: JsonAdapter<AdsMetadataDto?> = moshi.adapter(
        AdsMetadataDto::class.java,
        emptySet(),
        "adsMetadataDto",
    )

    /**
     * Holds the defaults constructor after the first lookup, so reflection normally runs only once
     * per adapter; Volatile makes a value stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<EventDto>? = null

    override fun toString() = buildString(30) {
        append("GeneratedJsonAdapter(").append("EventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDto {
        // All 32 bits start set. Only bit 15, matching the sixteenth constructor parameter
        // adsMetadataDto, is ever cleared, and only when its key is read.
        var mask = -1
        var id: String? = null
        var name: String? = null
        var startDate: LocalDate? = null
        var startTime: LocalTime? = null
        var timezone: ZoneId? = null
        var endDate: LocalDate? = null
        var endTime: LocalTime? = null
        var isOnlineEvent: Boolean? = null
        var hideStartDate: Boolean? = null
        var primaryOrganizer: OrganizerDto? = null
        var primaryVenue: VenueDto? = null
        var image: ImageResourceDto? = null
        var url: String? = null
        var callevikEventDTO: CallevikEventDto? = null
        var salesStatus: SalesStatusDto? = null
        var adsMetadataDto: AdsMetadataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field throws here at once, while an
                    // absent key is only caught after the loop. A repeated key overwrites the
                    // earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }

                2 -> {
                    // Null and a missing key both leave startDate null; nothing here tells them
                    // apart.
                    startDate = nullableLocalDateAdapter.fromJson(reader)
                }

                3 -> {
                    startTime = nullableLocalTimeAdapter.fromJson(reader)
                }

                4 -> {
                    timezone = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timezone",
                        "timezone",
                        reader,
                    )
                }

                5 -> {
                    // end_date and end_time reuse the start adapters, and nothing checks them
                    // against the start values.
                    endDate = nullableLocalDateAdapter.fromJson(reader)
                }

                6 -> {
                    endTime = nullableLocalTimeAdapter.fromJson(reader)
                }

                7 -> {
                    isOnlineEvent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOnlineEvent",
                        "is_online_event",
                        reader,
                    )
                }

                8 -> {
                    hideStartDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hideStartDate",
                        "hide_start_date",
                        reader,
                    )
                }

                9 -> {
                    primaryOrganizer =
                        organizerDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "primaryOrganizer",
                            "primary_organizer",
                            reader,
                        )
                }

                10 -> {
                    primaryVenue = nullableVenueDtoAdapter.fromJson(reader)
                }

                11 -> {
                    image = nullableImageResourceDtoAdapter.fromJson(reader)
                }

                12 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )
                }

                13 -> {
                    callevikEventDTO = nullableCallevikEventDtoAdapter.fromJson(reader)
                }

                14 -> {
                    salesStatus = nullableSalesStatusDtoAdapter.fromJson(reader)
                }

                15 -> {
                    adsMetadataDto = nullableAdsMetadataDtoAdapter.fromJson(reader)

                    // 0x8000.inv() is 0xFFFF7FFF, so this clears bit 15 even when the value read
                    // was null, marking the parameter as supplied.
                    mask = mask and 0x8000.inv()
                }

                else -> {}
            }
        }
        // Consumes the closing brace; the required-field checks run only after the whole object is
        // read.
        reader.endObject()
        // Example: with promoted_listing_metadata present, mask is 0xFFFF7FFF and the plain
        // constructor is called. Without it, mask stays -1 and control falls to the reflective
        // path, so EventDto's own default for adsMetadataDto applies instead of null.
        if (mask == 0xffff7fff.toInt()) {
            return EventDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                startDate = startDate,
                startTime = startTime,
                timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
                endDate = endDate,
                endTime = endTime,
                isOnlineEvent = isOnlineEvent
                    ?: throw Util.missingProperty("isOnlineEvent", "is_online_event", reader),
                hideStartDate = hideStartDate
                    ?: throw Util.missingProperty("hideStartDate", "hide_start_date", reader),
                primaryOrganizer = primaryOrganizer
                    ?: throw Util.missingProperty("primaryOrganizer", "primary_organizer", reader),
                primaryVenue = primaryVenue,
                image = image,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                callevikEventDTO = callevikEventDTO,
                salesStatus = salesStatus,
                adsMetadataDto = adsMetadataDto,
            )
        }
        // Concurrent first calls may each look the constructor up before one stores it. The
        // parameter list ends with the mask int and the marker type that Kotlin adds to
        // constructors with default arguments.
        val localConstructor: Constructor<EventDto> = this.constructorRef
            ?: EventDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                LocalDate::class.java,
                LocalTime::class.java,
                ZoneId::class.java,
                LocalDate::class.java,
                LocalTime::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                OrganizerDto::class.java,
                VenueDto::class.java,
                ImageResourceDto::class.java,
                String::class.java,
                CallevikEventDto::class.java,
                SalesStatusDto::class.java,
                AdsMetadataDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
        // Required fields are checked again here with the same errors. mask goes in so the
        // constructor replaces adsMetadataDto with its default, and the marker argument is passed
        // as null.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            startDate,
            startTime,
            timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            endDate,
            endTime,
            isOnlineEvent ?: throw Util.missingProperty(
                "isOnlineEvent",
                "is_online_event",
                reader,
            ),
            hideStartDate ?: throw Util.missingProperty(
                "hideStartDate",
                "hide_start_date",
                reader,
            ),
            primaryOrganizer ?: throw Util.missingProperty(
                "primaryOrganizer",
                "primary_organizer",
                reader,
            ),
            primaryVenue,
            image,
            url ?: throw Util.missingProperty("url", "url", reader),
            callevikEventDTO,
            salesStatus,
            adsMetadataDto,
            mask,
            null,
        )
    }

    /**
     * Throws on null instead of writing JSON null; wrapping the adapter with nullSafe() allows
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value: EventDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, but fromJson does not rely on that order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("start_date")
        nullableLocalDateAdapter.toJson(writer, value.startDate)
        writer.name("start_time")
        nullableLocalTimeAdapter.toJson(writer, value.startTime)
        writer.name("timezone")
        zoneIdAdapter.toJson(writer, value.timezone)
        writer.name("end_date")
        nullableLocalDateAdapter.toJson(writer, value.endDate)
        writer.name("end_time")
        nullableLocalTimeAdapter.toJson(writer, value.endTime)
        writer.name("is_online_event")
        booleanAdapter.toJson(writer, value.isOnlineEvent)
        writer.name("hide_start_date")
        booleanAdapter.toJson(writer, value.hideStartDate)
        writer.name("primary_organizer")
        organizerDtoAdapter.toJson(writer, value.primaryOrganizer)
        writer.name("primary_venue")
        nullableVenueDtoAdapter.toJson(writer, value.primaryVenue)
        // Property names and JSON keys differ for image, callevikEventDTO, salesStatus and
        // adsMetadataDto, so a renamed key must change both here and in options.
        writer.name("image_large")
        nullableImageResourceDtoAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("callevik_event")
        nullableCallevikEventDtoAdapter.toJson(writer, value.callevikEventDTO)
        writer.name("event_sales_status")
        nullableSalesStatusDtoAdapter.toJson(writer, value.salesStatus)
        writer.name("promoted_listing_metadata")
        nullableAdsMetadataDtoAdapter.toJson(writer, value.adsMetadataDto)
        writer.endObject()
    }
}
