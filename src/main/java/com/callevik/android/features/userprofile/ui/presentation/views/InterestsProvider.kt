/*
 * Supplies lists of interest names to Compose previews, with one preview render per list.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class InterestsProvider : PreviewParameterProvider<List<String>> {

    private val sampleInterests = listOf(
        "Alternative",
        "Blues & Jazz",
        "EDM / Electronic",
        "Indie",
        "Metal",
        "Comedy",
        "Musical",
        "Design",
        "Ballet",
    )

    /**
     * The four cases are empty, one item, the first five, and all nine samples. This sequence is
     * built once, when the provider is created.
     */
    override val values: Sequence<List<String>> = sequenceOf(
        emptyList(),
        sampleInterests.take(1),
        sampleInterests.take(5),
        sampleInterests,
    )
}
