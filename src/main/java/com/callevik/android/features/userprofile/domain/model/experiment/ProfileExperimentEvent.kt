/*
 * A closed set of profile and interests analytics events. Each one fixes an ExperimentMetrics
 * built from three strings, plus a string-to-string metadata map. Callers build an event from a
 * category or flag and pass it to ProfileExperimentLogger, which forwards both values unchanged.
 */
package com.callevik.android.features.userprofile.domain.model.experiment

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

/**
 * Because the class is sealed, every subtype is declared here, so a when over events can be
 * exhaustive. Metric and metadata are set once, at construction.
 */
sealed class ProfileExperimentEvent(
    val metric: ExperimentMetrics,
    val metadata: Map<String, String>,
) {
    /**
     * The category is stored under the "category" key. That key is the only metadata for this and
     * the other single-argument events.
     */
    class ViewInterests(category: String) :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Interests",
                "All",
                "View - Screen (Android)",
            ),
            metadata = mapOf("category" to category),
        )

    class SetLocationClick(category: String) :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Location",
                "All",
                "Click - Location (Android)",
            ),
            metadata = mapOf("category" to category),
        )

    class LocationScreenView(category: String) :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Location",
                "All",
                "View - Screen (Android)",
            ),
            metadata = mapOf("category" to category),
        )

    class LocationBackButtonClick(category: String) :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Location",
                "All",
                "Click - Back Button (Android)",
            ),
            metadata = mapOf("category" to category),
        )

    /**
     * Metadata values are strings, so the flag is stored as "true" or "false" beside the category.
     */
    class SaveInterestsClick(userAnswered: Boolean, category: String) :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Interests",
                "All",
                "Click - Save (Android)",
            ),
            metadata = mapOf(
                "userAnswered" to userAnswered.toString(),
                "category" to category,
            ),
        )

    class CloseInterestsClick(category: String) :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Interests",
                "All",
                "Click - Close (Android)",
            ),
            metadata = mapOf("category" to category),
        )

    /**
     * This event takes no arguments, so one shared instance serves every log call, and its
     * metadata is empty.
     */
    data object UpdatePictureClick :
        ProfileExperimentEvent(
            metric = ExperimentMetrics(
                "Profile",
                "All",
                "Click - Update Picture (Android)",
            ),
            metadata = emptyMap(),
        )

    /**
     * The empty companion lets other code declare extensions that can be called as
     * ProfileExperimentEvent members.
     */
    companion object
}
