/*
 * Converts between JSON objects and Pagination with Moshi, matching keys by their position in a
 * fixed options list and reading each value through a per-type adapter. While reading, fromJson
 * clears one mask bit for every key that fills a defaulted constructor parameter. When all five
 * such keys were seen, it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, which is found by reflection and then cached. toJson writes the
 * six keys back in the same order.
 */
package com.callevik.android.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PaginationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pagination>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * would assign values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "object_count",
            "page_size",
            "page_count",
            "page_number",
            "continuation",
            "has_more_items"
        )

    /**
     * One Int adapter is shared by all four integer keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "numOfElements"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "continuationToken"
        )

    /**
     * javaObjectType selects the boxed Boolean, so a JSON null can be represented.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "internalHasMoreItems"
        )

    @Volatile
    private var constructorRef: Constructor<Pagination>? = null

    @Suppress("ComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): Pagination {
        // These starting values match Pagination's defaults. For a missing key the value is still
        // passed, but it is ignored because its mask bit stays set.
        var numOfElements: Int? = 0
        var maxCapacity: Int? = 0
        var currentPage: Int? = 0
        var totalPages: Int? = 0
        var continuationToken: String? = null
        var internalHasMoreItems: Boolean? = null
        // -1 has every bit set, meaning every defaulted parameter starts as "use default"; bits 0
        // to 4 stand for object_count through continuation.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, so extra fields in the response do not fail
                    // parsing.
                    reader.skipValue()
                }
                0 -> {
                    numOfElements = intAdapter.fromJson(reader)
                    if (numOfElements == null) {
                        // An explicit null for an integer key throws instead of falling back to
                        // the default.
                        throw Util.unexpectedNull("numOfElements", "object_count", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    maxCapacity = intAdapter.fromJson(reader)
                    if (maxCapacity == null) {
                        throw Util.unexpectedNull("maxCapacity", "page_size", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    currentPage = intAdapter.fromJson(reader)
                    if (currentPage == null) {
                        throw Util.unexpectedNull("currentPage", "page_count", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "page_number", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    continuationToken = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as provided and clears bit 4.
                    mask0 = mask0 and 0x00000010.inv()
                }
                // No mask bit is used because this parameter has no default; a missing key leaves
                // it null.
                5 -> internalHasMoreItems = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With all five keys present, -1 with bits 0 to 4 cleared is 0xffffffe0. If only page_size
        // is missing, bit 1 stays set, giving 0xffffffe2, so the else branch runs and maxCapacity
        // defaults to 0.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            Pagination(
                numOfElements = numOfElements!!,
                maxCapacity = maxCapacity!!,
                currentPage = currentPage!!,
                totalPages = totalPages!!,
                continuationToken = continuationToken,
                internalHasMoreItems = internalHasMoreItems
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<Pagination> =
                this.constructorRef
                    ?: Pagination::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Stored so that later parses skip the reflective lookup.
                        this.constructorRef = it
                    }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // the synthetic constructor substitutes the default for each set bit.
            val localResult: Pagination =
                localConstructor.newInstance(
                    numOfElements,
                    maxCapacity,
                    currentPage,
                    totalPages,
                    continuationToken,
                    internalHasMoreItems,
                    mask0,
                    /*DefaultConstructorMarker*/null
                )
            localResult
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Pagination?) {
        // A null value is rejected here; callers needing nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("object_count")
        intAdapter.toJson(writer, value.numOfElements)
        writer.name("page_size")
        intAdapter.toJson(writer, value.maxCapacity)
        writer.name("page_count")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("page_number")
        intAdapter.toJson(writer, value.totalPages)
        writer.name("continuation")
        nullableStringAdapter.toJson(writer, value.continuationToken)
        writer.name("has_more_items")
        nullableBooleanAdapter.toJson(writer, value.internalHasMoreItems)
        writer.endObject()
    }

    /**
     * The text is fixed and does not depend on any parsed data.
     */
    override fun toString(): String =
        StringBuilder(32).append("GeneratedJsonAdapter(")
            .append("Pagination").append(')').toString()
}
