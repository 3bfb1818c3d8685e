/*
 * Converts between JSON objects and BasicInfoResponse in both directions with Moshi. The options
 * table maps each JSON key to an index, fromJson collects matching values into locals through
 * shared per-type adapters, and then builds the object. A bitmask records whether "vertical" was
 * read. If it was, the primary constructor is called directly; otherwise a reflective defaults
 * constructor, cached in constructorRef, lets that property take its declared default. toJson
 * writes every property back in the same key order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [BasicInfoResponse].
 */
class BasicInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BasicInfoResponse>() {

    /**
     * selectName returns the position of a key in this list, so the indices in fromJson's when
     * branches follow this order exactly; inserting or reordering a key means renumbering those
     * branches and, for "vertical", the mask bit as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "summary",
        "description",
        "ticketsBy",
        "isListed",
        "isOnline",
        "isProtectedEvent",
        "isTicketSelectorEnabled",
        "isFree",
        "status",
        "url",
        "ticketsUrl",
        "seriesId",
        "ageRestriction",
        "refundPolicy",
        "hideStartDate",
        "hideEndDate",
        "startDate",
        "endDate",
        "urgencySignals",
        "created",
        "changed",
        "eventSalesStatus",
        "eventSalesStatusMessageCode",
        "vertical",
    )

    /**
     * Used only for id and name, which reject null; the third argument names a property for
     * Moshi's error messages, and the adapter is then shared by any property of the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One adapter serves every optional String property, from summary through vertical, since they
     * all share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "summary")
    /**
     * javaObjectType asks for the boxed Boolean, so JSON null can be held; the primitive type
     * could not represent it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isListed")
    /**
     * Nested DTO adapters come from the Moshi instance, so they follow whatever adapters or
     * factories that instance has registered for these types.
     */
    private val nullableEventLiveStatusDtoAdapter: JsonAdapter<EventLiveStatusDto?> =
        moshi.adapter(EventLiveStatusDto::class.java, emptySet(), "status")
    private val nullableAgeRestrictionDtoAdapter: JsonAdapter<AgeRestrictionDto?> =
        moshi.adapter(AgeRestrictionDto::class.java, emptySet(), "ageRestriction")
    private val nullableRefundPolicyResponseAdapter: JsonAdapter<RefundPolicyResponse?> =
        moshi.adapter(RefundPolicyResponse::class.java, emptySet(), "refundPolicy")
    /**
     * Shared by both startDate and endDate.
     */
    private val nullableDateResponseAdapter: JsonAdapter<DateResponse?> =
        moshi.adapter(DateResponse::class.java, emptySet(), "startDate")
    private val nullableUrgencySignalsDtoAdapter: JsonAdapter<UrgencySignalsDto?> =
        moshi.adapter(UrgencySignalsDto::class.java, emptySet(), "urgencySignals")
    private val nullableSalesStatusDtoAdapter: JsonAdapter<SalesStatusDto?> =
        moshi.adapter(SalesStatusDto::class.java, emptySet(), "eventSalesStatus")
    private val nullableMessageCodeDtoAdapter: JsonAdapter<MessageCodeDto?> =
        moshi.adapter(MessageCodeDto::class.java, emptySet(), "eventSalesStatusMessageCode")

    @Volatile
    private var constructorRef: Constructor<BasicInfoResponse>? = null

    /**
     * Reads one JSON object. Absent optional keys stay null, and only "vertical" can fall back to
     * a constructor default. A missing or null id or name throws.
     */
    override fun fromJson(reader: JsonReader): BasicInfoResponse {
        reader.beginObject()
        var id: String? = null
        // Starts as -1, with all bits set. A bit set to 1 tells the defaults constructor to use
        // that parameter's default; only bit 25, for "vertical", is ever cleared here.
        var mask0 = -1
        var name: String? = null
        var summary: String? = null
        var description: String? = null
        var ticketsBy: String? = null
        var isListed: Boolean? = null
        var isOnline: Boolean? = null
        var isProtectedEvent: Boolean? = null
        var isTicketSelectorEnabled: Boolean? = null
        var isFree: Boolean? = null
        var status: EventLiveStatusDto? = null
        var url: String? = null
        var ticketsUrl: String? = null
        var seriesId: String? = null
        var ageRestriction: AgeRestrictionDto? = null
        var refundPolicy: RefundPolicyResponse? = null
        var hideStartDate: Boolean? = null
        var hideEndDate: Boolean? = null
        var startDate: DateResponse? = null
        var endDate: DateResponse? = null
        var urgencySignals: UrgencySignalsDto? = null
        var created: String? = null
        var changed: String? = null
        var eventSalesStatus: SalesStatusDto? = null
        var eventSalesStatusMessageCode: MessageCodeDto? = null
        var vertical: String? = null
        // Keys may come in any order. A repeated key simply overwrites the earlier local, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, or the reader would be left in
                    // the middle of an entry and the next selectName would fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id throws unexpectedNull here, while an absent key is
                // caught later by missingProperty, so the two cases give different errors.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                // Nullable properties accept JSON null and absence alike; both leave the local at
                // null and need no mask bit.
                2 -> summary = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> ticketsBy = nullableStringAdapter.fromJson(reader)
                5 -> isListed = nullableBooleanAdapter.fromJson(reader)
                6 -> isOnline = nullableBooleanAdapter.fromJson(reader)
                7 -> isProtectedEvent = nullableBooleanAdapter.fromJson(reader)
                8 -> isTicketSelectorEnabled = nullableBooleanAdapter.fromJson(reader)
                9 -> isFree = nullableBooleanAdapter.fromJson(reader)
                10 -> status = nullableEventLiveStatusDtoAdapter.fromJson(reader)
                11 -> url = nullableStringAdapter.fromJson(reader)
                12 -> ticketsUrl = nullableStringAdapter.fromJson(reader)
                13 -> seriesId = nullableStringAdapter.fromJson(reader)
                14 -> ageRestriction = nullableAgeRestrictionDtoAdapter.fromJson(reader)
                15 -> refundPolicy = nullableRefundPolicyResponseAdapter.fromJson(reader)
                16 -> hideStartDate = nullableBooleanAdapter.fromJson(reader)
                17 -> hideEndDate = nullableBooleanAdapter.fromJson(reader)
                18 -> startDate = nullableDateResponseAdapter.fromJson(reader)
                19 -> endDate = nullableDateResponseAdapter.fromJson(reader)
                20 -> urgencySignals = nullableUrgencySignalsDtoAdapter.fromJson(reader)
                21 -> created = nullableStringAdapter.fromJson(reader)
                22 -> changed = nullableStringAdapter.fromJson(reader)
                23 -> eventSalesStatus = nullableSalesStatusDtoAdapter.fromJson(reader)
                24 -> eventSalesStatusMessageCode = nullableMessageCodeDtoAdapter.fromJson(reader)
                25 -> {
                    // An explicit "vertical": null still clears the bit, so the object then gets
                    // null rather than the default.
                    vertical = nullableStringAdapter.fromJson(reader)
                    // Clear the default bit for "vertical" (parameter 25).
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // enclosing parse.
        reader.endObject()
        // Example: with "vertical" present, -1 and 0xfdffffff gives 0xfdffffff (bit 25 is
        // 0x02000000), so this branch runs; with it absent, mask0 stays -1 and the reflective path
        // below is taken.
        if (mask0 == 0xfdffffff.toInt()) {
            // All defaulted properties were present, so the primary constructor is used directly.
            return BasicInfoResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                summary = summary,
                description = description,
                ticketsBy = ticketsBy,
                isListed = isListed,
                isOnline = isOnline,
                isProtectedEvent = isProtectedEvent,
                isTicketSelectorEnabled = isTicketSelectorEnabled,
                isFree = isFree,
                status = status,
                url = url,
                ticketsUrl = ticketsUrl,
                seriesId = seriesId,
                ageRestriction = ageRestriction,
                refundPolicy = refundPolicy,
                hideStartDate = hideStartDate,
                hideEndDate = hideEndDate,
                startDate = startDate,
                endDate = endDate,
                urgencySignals = urgencySignals,
                created = created,
                changed = changed,
                eventSalesStatus = eventSalesStatus,
                eventSalesStatusMessageCode = eventSalesStatusMessageCode,
                vertical = vertical,
            )
        }
        // Otherwise go through the synthetic defaults constructor so missing properties get their default values.
        val localConstructor: Constructor<BasicInfoResponse> = this.constructorRef
            ?: BasicInfoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                EventLiveStatusDto::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                AgeRestrictionDto::class.java,
                RefundPolicyResponse::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                DateResponse::class.java,
                DateResponse::class.java,
                UrgencySignalsDto::class.java,
                String::class.java,
                String::class.java,
                SalesStatusDto::class.java,
                MessageCodeDto::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments must match the getDeclaredConstructor type list above in order: the 26
        // properties, then mask0 (here -1, so bit 25 asks for the default of "vertical"), then
        // null for the marker parameter that sets this constructor apart. The id and name checks
        // still run on this path.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            summary,
            description,
            ticketsBy,
            isListed,
            isOnline,
            isProtectedEvent,
            isTicketSelectorEnabled,
            isFree,
            status,
            url,
            ticketsUrl,
            seriesId,
            ageRestriction,
            refundPolicy,
            hideStartDate,
            hideEndDate,
            startDate,
            endDate,
            urgencySignals,
            created,
            changed,
            eventSalesStatus,
            eventSalesStatusMessageCode,
            vertical,
            mask0,
            null,
        )
    }

    /**
     * Writes one BasicInfoResponse as a JSON object; a null value is rejected rather than written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasicInfoResponse?) {
        if (value_ == null) {
            // The message points to nullSafe(), which wraps this adapter so that callers can pass
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so the output lines up with
        // what fromJson reads. For nullable properties the adapter writes a JSON null, and whether
        // that entry appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("ticketsBy")
        nullableStringAdapter.toJson(writer, value_.ticketsBy)
        writer.name("isListed")
        nullableBooleanAdapter.toJson(writer, value_.isListed)
        writer.name("isOnline")
        nullableBooleanAdapter.toJson(writer, value_.isOnline)
        writer.name("isProtectedEvent")
        nullableBooleanAdapter.toJson(writer, value_.isProtectedEvent)
        writer.name("isTicketSelectorEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isTicketSelectorEnabled)
        writer.name("isFree")
        nullableBooleanAdapter.toJson(writer, value_.isFree)
        writer.name("status")
        nullableEventLiveStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("ticketsUrl")
        nullableStringAdapter.toJson(writer, value_.ticketsUrl)
        writer.name("seriesId")
        nullableStringAdapter.toJson(writer, value_.seriesId)
        writer.name("ageRestriction")
        nullableAgeRestrictionDtoAdapter.toJson(writer, value_.ageRestriction)
        writer.name("refundPolicy")
        nullableRefundPolicyResponseAdapter.toJson(writer, value_.refundPolicy)
        writer.name("hideStartDate")
        nullableBooleanAdapter.toJson(writer, value_.hideStartDate)
        writer.name("hideEndDate")
        nullableBooleanAdapter.toJson(writer, value_.hideEndDate)
        writer.name("startDate")
        nullableDateResponseAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateResponseAdapter.toJson(writer, value_.endDate)
        writer.name("urgencySignals")
        nullableUrgencySignalsDtoAdapter.toJson(writer, value_.urgencySignals)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value_.created)
        writer.name("changed")
        nullableStringAdapter.toJson(writer, value_.changed)
        writer.name("eventSalesStatus")
        nullableSalesStatusDtoAdapter.toJson(writer, value_.eventSalesStatus)
        writer.name("eventSalesStatusMessageCode")
        nullableMessageCodeDtoAdapter.toJson(writer, value_.eventSalesStatusMessageCode)
        writer.name("vertical")
        // vertical is always written with its current value, including one that came from the
        // default, so a round trip through fromJson takes the direct-constructor branch.
        nullableStringAdapter.toJson(writer, value_.vertical)
        writer.endObject()
    }

    /**
     * Fixed label that names the target type, useful when adapters show up in logs or debugging
     * output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BasicInfoResponse)"
}
