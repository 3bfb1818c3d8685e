/*
 * Holds Heap property keys for custom values, such as the affiliate code.
 */
package com.callevik.android.integrations.heap

internal enum class CustomHeapEvent(
    val propertyKey: String,
) {
    AFFILIATE_CODE(
        propertyKey = "Affiliate Code",
    )
}
