/*
 * Converts a paged order response between JSON and OrderResponseDto. The pagination key becomes a
 * Pagination object, and the orders key becomes the tickets list, with each element read by the
 * OrderDto adapter that this Moshi instance provides. Both keys must be present and non-null, and
 * unknown keys are skipped.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("Unused")
class OrderResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("pagination", "orders")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(
        Pagination::class.java,
        emptySet(), "pagination"
    )

    /**
     * The JSON key is orders while the property is tickets; errors raised for it report both
     * names.
     */
    private val listOfOrderDtoAdapter: JsonAdapter<List<OrderDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderDto::class.java),
        emptySet(), "tickets"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OrderResponseDto)"

    override fun fromJson(reader: JsonReader): OrderResponseDto {
        reader.beginObject()
        var pagination: Pagination? = null
        var tickets: List<OrderDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pagination = paginationAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pagination", "pagination",
                        reader
                    )
                }

                1 -> {
                    // An empty array gives an empty list and is accepted. Only a JSON null or a
                    // missing key is an error.
                    tickets = listOfOrderDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tickets",
                        "orders", reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been consumed.
        return OrderResponseDto(
            pagination = pagination ?: throw missingProperty(
                "pagination",
                "pagination", reader
            ),
            tickets = tickets ?: throw missingProperty("tickets", "orders", reader)
        )
    }

    /**
     * Always writes pagination before orders. A null value must be handled by wrapping with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrderResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("orders")
        listOfOrderDtoAdapter.toJson(writer, value.tickets)
        writer.endObject()
    }
}
