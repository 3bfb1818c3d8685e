/*
 * Converts the nullable age-restriction DTO into the domain AgeRestriction through one `when`
 * expression, so each DTO constant and null map to a fixed domain value with no state involved.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.AgeRestrictionDto
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction

/**
 * Maps data-layer AgeRestrictionDto to domain AgeRestriction; unknown or missing values mean no restriction.
 */
internal fun AgeRestrictionDto?.toDomain(): AgeRestriction {
    // The `when` has no else branch and lists every constant plus null, so it is exhaustive and
    // compiles; adding a DTO constant therefore requires a new branch here.
    return when (this) {
        AgeRestrictionDto.ALL_AGES -> AgeRestriction.AllAges
        // Each AT_LEAST_ constant carries its number into MinimumAge; for example, AT_LEAST_18
        // gives MinimumAge(18).
        AgeRestrictionDto.AT_LEAST_12 -> AgeRestriction.MinimumAge(12)
        AgeRestrictionDto.AT_LEAST_13 -> AgeRestriction.MinimumAge(13)
        AgeRestrictionDto.AT_LEAST_14 -> AgeRestriction.MinimumAge(14)
        AgeRestrictionDto.AT_LEAST_15 -> AgeRestriction.MinimumAge(15)
        AgeRestrictionDto.AT_LEAST_16 -> AgeRestriction.MinimumAge(16)
        AgeRestrictionDto.AT_LEAST_17 -> AgeRestriction.MinimumAge(17)
        AgeRestrictionDto.AT_LEAST_18 -> AgeRestriction.MinimumAge(18)
        AgeRestrictionDto.AT_LEAST_19 -> AgeRestriction.MinimumAge(19)
        AgeRestrictionDto.AT_LEAST_21 -> AgeRestriction.MinimumAge(21)
        // The guardian variants keep the age from the constant name; for example,
        // UNDER_16_WITH_GUARDIAN gives UnderAgeWithGuardian(16).
        AgeRestrictionDto.UNDER_14_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(14)
        AgeRestrictionDto.UNDER_16_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(16)
        AgeRestrictionDto.UNDER_18_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(18)
        AgeRestrictionDto.UNDER_21_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(21)
        // Null is matched as an ordinary case, which is why callers can pass a chained value such
        // as `musicProperties?.ageRestriction` directly.
        AgeRestrictionDto.UNKNOWN, null -> AgeRestriction.NoRestriction
    }
}
