/*
 * Converts the legacy age-restriction enum, or its absence, into the domain model.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.legacy.models.common.AgeRestriction
import com.callevik.legacy.models.common.AgeRestriction.*
import com.callevik.android.features.eventdetails.domain.model.AgeRestriction as DomainAgeRestriction

/**
 * The when covers every enum constant plus null and has no else branch, so a new legacy constant
 * stops this from compiling until it is mapped.
 */
internal fun AgeRestriction?.toDomain(): DomainAgeRestriction = when (this) {
    // A missing value means no restriction, which is a different result from ALL_AGES.
    null -> DomainAgeRestriction.NoRestriction
    ALL_AGES -> DomainAgeRestriction.AllAges
    AT_LEAST_12 -> DomainAgeRestriction.MinimumAge(12)
    AT_LEAST_13 -> DomainAgeRestriction.MinimumAge(13)
    AT_LEAST_14 -> DomainAgeRestriction.MinimumAge(14)
    AT_LEAST_15 -> DomainAgeRestriction.MinimumAge(15)
    AT_LEAST_16 -> DomainAgeRestriction.MinimumAge(16)
    AT_LEAST_17 -> DomainAgeRestriction.MinimumAge(17)
    AT_LEAST_18 -> DomainAgeRestriction.MinimumAge(18)
    AT_LEAST_19 -> DomainAgeRestriction.MinimumAge(19)
    AT_LEAST_21 -> DomainAgeRestriction.MinimumAge(21)
    // Guardian variants keep their age threshold, so UNDER_16_WITH_GUARDIAN gives
    // UnderAgeWithGuardian(16).
    UNDER_14_WITH_GUARDIAN -> DomainAgeRestriction.UnderAgeWithGuardian(14)
    UNDER_16_WITH_GUARDIAN -> DomainAgeRestriction.UnderAgeWithGuardian(16)
    UNDER_18_WITH_GUARDIAN -> DomainAgeRestriction.UnderAgeWithGuardian(18)
    UNDER_21_WITH_GUARDIAN -> DomainAgeRestriction.UnderAgeWithGuardian(21)
}
