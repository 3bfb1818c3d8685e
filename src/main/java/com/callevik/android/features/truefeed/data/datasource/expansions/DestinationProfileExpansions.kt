/*
 * Joins the profile expansion strings with commas; with only IMAGE declared, the query value is
 * just "image".
 */
package com.callevik.android.features.truefeed.data.datasource.expansions

enum class DestinationProfileExpansions(val string: String) {
    IMAGE("image");

    companion object {
        val queryValueString: String
            get() = values().joinToString(",") { it.string }
    }
}
