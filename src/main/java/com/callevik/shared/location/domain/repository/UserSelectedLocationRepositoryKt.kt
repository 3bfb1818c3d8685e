/*
 * Converts legacy search location models into UserSelectedLocation domain values by copying fields
 * one to one, for use when the repository maps a stored selection.
 */
@file:JvmName("UserSelectedLocationRepositoryKt")

package com.callevik.shared.location.domain.repository

import androidx.annotation.VisibleForTesting
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.ExternalLocation
import com.callevik.shared.location.domain.model.UserSelectedLocation

/**
 * Keeps id and region as well as name and coordinates.
 */
@VisibleForTesting
internal fun CallevikLocation.toLocation() =
    UserSelectedLocation.CallevikLocation(
        id = this.id,
        name = this.name,
        latitude = this.latitude,
        longitude = this.longitude,
        region = this.region,
    )

/**
 * The resulting Place holds only name and coordinates, with no id or region.
 */
internal fun ExternalLocation.toPlace() =
    UserSelectedLocation.Place(
        name = this.name,
        latitude = this.latitude,
        longitude = this.longitude
    )
