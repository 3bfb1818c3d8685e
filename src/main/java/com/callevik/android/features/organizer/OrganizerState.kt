/*
 * Models an organizer profile as a missing, loading-placeholder or real organizer, and derives
 * from its numbers the info entries shown beside it. Every subtype passes its values through the
 * single base constructor, so `infoList` is built once per instance from those values. Each entry
 * holds composable lambdas, so its strings are only resolved when read inside composition.
 */
package com.callevik.android.features.organizer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.language.core.number.abbreviate
import com.callevik.android.language.core.time.getInWholeYears
import com.callevik.android.ui.Placeholder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/**
 * `id` and `description` are private and are not read by any code here.
 */
sealed class OrganizerState(
    private val id: String,
    val avatar: OrganizerAvatarState,
    val name: String,
    val numberOfFollowers: Int,
    val numberOfEvents: Int,
    val tenure: Duration,
    val isShowingFollowers: Boolean,
    private val description: String,
    following: Boolean,
    val badgeType: String,
    val listeners: OrganizerListeners,
) {
    /**
     * The private setter means only code inside `OrganizerState` can change this after
     * construction.
     */
    var isFollowing: Boolean = following
        private set

    /**
     * Zero counts keep the followers and events entries out of `infoList`.
     */
    data object Missing : OrganizerState(
        id = "",
        avatar = OrganizerAvatarState.Loading,
        name = "",
        numberOfFollowers = 0,
        numberOfEvents = 0,
        tenure = 0.minutes,
        isShowingFollowers = false,
        description = "",
        following = false,
        badgeType = "",
        listeners = OrganizerListeners(),
    )

    /**
     * The blank 80-character strings and large counts make the placeholder about as big as a long,
     * fully populated profile.
     */
    data object Loading : OrganizerState(
        id = "",
        avatar = OrganizerAvatarState.Loading,
        name = " ".repeat(n = 80), // Simulate a long name
        numberOfFollowers = 2500,
        numberOfEvents = 3200,
        tenure = 3700.days, // Simulate a high duration
        isShowingFollowers = true,
        description = " ".repeat(n = 80), // Simulate a long description
        following = false,
        badgeType = "",
        listeners = OrganizerListeners(),
    ), Placeholder

    /**
     * Title and text are lambdas, so string resources and number abbreviation run at composition
     * time rather than when the state is built.
     */
    class InfoComponent(val title: @Composable () -> String, val text: @Composable () -> String)

    /**
     * Entries are added in a fixed order: followers, then events, then tenure. Any that fail their
     * check are left out.
     */
    val infoList: List<InfoComponent> = buildList {
        /**
         * Both checks must pass. With 9 followers nothing is added, while 10 followers with
         * `isShowingFollowers` true adds an abbreviated count.
         */
        if (numberOfFollowers >= 10 && isShowingFollowers) {
            add(
                element = InfoComponent(
                    title = {
                        @Suppress("DEPRECATION")
                        stringResource(R.string.organizer_followers_title)
                    },
                    text = {
                        abbreviate(number = numberOfFollowers)
                    },
                ),
            )
        }
        /**
         * One event or more is enough to show the events entry.
         */
        if (numberOfEvents >= 1) {
            add(
                element = InfoComponent(
                    title = {
                        @Suppress("DEPRECATION")
                        stringResource(R.string.organizer_events_title)
                    },
                    text = {
                        abbreviate(numberOfEvents)
                    },
                ),
            )
        }
        /**
         * The whole-year count is used twice: as an Int to pick the plural form, and as the format
         * argument.
         */
        if (tenure.getInWholeYears() > 0) {
            add(
                element = InfoComponent(
                    title = {
                        @Suppress("DEPRECATION")
                        stringResource(R.string.organizer_tenure_title)
                    },
                    text = {
                        pluralStringResource(
                            R.plurals.organizer_tenure_years,
                            tenure.getInWholeYears().toInt(),
                            tenure.getInWholeYears(),
                        )
                    },
                ),
            )
        }
    }

    /**
     * Forwards every field unchanged to the base constructor, which builds `infoList` from them.
     */
    class HasOrganizer(
        id: String,
        avatar: OrganizerAvatarState,
        name: String,
        numberOfFollowers: Int,
        numberOfEvents: Int,
        tenure: Duration,
        isShowingFollowers: Boolean,
        description: String,
        following: Boolean,
        badgeType: String,
        listeners: OrganizerListeners,
    ) : OrganizerState(
        id = id,
        avatar = avatar,
        name = name,
        numberOfFollowers = numberOfFollowers,
        numberOfEvents = numberOfEvents,
        tenure = tenure,
        isShowingFollowers = isShowingFollowers,
        description = description,
        following = following,
        badgeType = badgeType,
        listeners = listeners,
    )
}
