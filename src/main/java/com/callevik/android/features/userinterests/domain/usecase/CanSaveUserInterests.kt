package com.callevik.android.features.userinterests.domain.usecase

import com.callevik.android.features.userinterests.presentation.model.state.UserInterestsCategory
import javax.inject.Inject

/**
 * Use case that decides whether the current save is allowed to proceed.
 *
 * If [inOnboarding] is true: true means that the user selects at least
 * one interest.
 * If [inOnboarding] is false: true means that the user selects more than
 * two but less than twenty-six interests
 *
 */
public class CanSaveUserInterests @Inject constructor() {
    public operator fun invoke(
        interests: List<UserInterestsCategory>,
        inOnboarding: Boolean
    ): Boolean {
        // Counts selections across all categories, e.g. 2 and 1 selected give 3.
        val count = interests.sumOf { it.selectedCount }
        return if (inOnboarding) {
            count >= 1
        } else {
            // Both ends are inclusive: 3 and 25 pass, while 2 or 26 fail.
            count in 3..25
        }
    }

    public companion object
}
