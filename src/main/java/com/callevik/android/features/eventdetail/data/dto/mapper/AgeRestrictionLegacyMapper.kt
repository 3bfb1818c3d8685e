/*
 * Converts the legacy age restriction value, which may be null, into the domain AgeRestriction.
 * Each "at least N" constant becomes MinimumAge(N), each "under N with guardian" constant becomes
 * UnderAgeWithGuardian(N), ALL_AGES becomes AllAges, and a missing value becomes NoRestriction.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.AgeRestriction

/**
 * The when has no else branch, so it must cover every constant. A constant added to the legacy
 * type stops compilation until it is mapped here.
 */
internal fun com.callevik.legacy.models.common.AgeRestriction?.toDomain(): AgeRestriction {
    return when (this) {
        com.callevik.legacy.models.common.AgeRestriction.ALL_AGES -> AgeRestriction.AllAges
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_12 -> AgeRestriction.MinimumAge(12)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_13 -> AgeRestriction.MinimumAge(13)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_14 -> AgeRestriction.MinimumAge(14)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_15 -> AgeRestriction.MinimumAge(15)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_16 -> AgeRestriction.MinimumAge(16)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_17 -> AgeRestriction.MinimumAge(17)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_18 -> AgeRestriction.MinimumAge(18)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_19 -> AgeRestriction.MinimumAge(19)
        com.callevik.legacy.models.common.AgeRestriction.AT_LEAST_21 -> AgeRestriction.MinimumAge(21)
        // The number is taken as written in the constant. For example, UNDER_16_WITH_GUARDIAN
        // yields UnderAgeWithGuardian(16), not MinimumAge(16).
        com.callevik.legacy.models.common.AgeRestriction.UNDER_14_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(14)
        com.callevik.legacy.models.common.AgeRestriction.UNDER_16_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(16)
        com.callevik.legacy.models.common.AgeRestriction.UNDER_18_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(18)
        com.callevik.legacy.models.common.AgeRestriction.UNDER_21_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(21)
        // An absent value maps to NoRestriction. This is kept apart from the explicit ALL_AGES,
        // which maps to AllAges.
        null -> AgeRestriction.NoRestriction
    }
}
