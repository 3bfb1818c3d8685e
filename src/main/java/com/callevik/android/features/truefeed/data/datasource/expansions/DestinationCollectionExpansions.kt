/*
 * Names the collection expansions and joins their strings into one comma-separated query value.
 */
package com.callevik.android.features.truefeed.data.datasource.expansions

enum class DestinationCollectionExpansions(val string: String) {
    LARGE_IMAGE("image_large");

    companion object {
        val queryValueString: String
            get() = DestinationCollectionExpansions.values()
                .joinToString(",") { it.string }
    }
}
