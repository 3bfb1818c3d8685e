/*
 * Holds one module-internal string key constant whose value is the same as its own name.
 */
package com.callevik.android.features.location.data.util

internal object LocationDataConstants {
    const val LOCATION_ID_KEY = "LOCATION_ID_KEY"
}
