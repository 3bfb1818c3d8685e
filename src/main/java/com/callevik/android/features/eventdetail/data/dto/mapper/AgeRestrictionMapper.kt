/*
 * Maps the network age restriction DTO, which may be null, onto the domain AgeRestriction. It uses
 * the same table as the legacy mapper, plus an UNKNOWN case.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.AgeRestrictionDto
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction

internal fun AgeRestrictionDto?.toDomain(): AgeRestriction {
    return when (this) {
        AgeRestrictionDto.ALL_AGES -> AgeRestriction.AllAges
        AgeRestrictionDto.AT_LEAST_12 -> AgeRestriction.MinimumAge(12)
        AgeRestrictionDto.AT_LEAST_13 -> AgeRestriction.MinimumAge(13)
        AgeRestrictionDto.AT_LEAST_14 -> AgeRestriction.MinimumAge(14)
        AgeRestrictionDto.AT_LEAST_15 -> AgeRestriction.MinimumAge(15)
        AgeRestrictionDto.AT_LEAST_16 -> AgeRestriction.MinimumAge(16)
        AgeRestrictionDto.AT_LEAST_17 -> AgeRestriction.MinimumAge(17)
        AgeRestrictionDto.AT_LEAST_18 -> AgeRestriction.MinimumAge(18)
        AgeRestrictionDto.AT_LEAST_19 -> AgeRestriction.MinimumAge(19)
        AgeRestrictionDto.AT_LEAST_21 -> AgeRestriction.MinimumAge(21)
        AgeRestrictionDto.UNDER_14_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(14)
        AgeRestrictionDto.UNDER_16_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(16)
        AgeRestrictionDto.UNDER_18_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(18)
        AgeRestrictionDto.UNDER_21_WITH_GUARDIAN -> AgeRestriction.UnderAgeWithGuardian(21)
        // UNKNOWN and null both become NoRestriction. Callers therefore cannot tell an
        // unrecognised server value from a missing one.
        AgeRestrictionDto.UNKNOWN -> AgeRestriction.NoRestriction
        null -> AgeRestriction.NoRestriction
    }
}
