/*
 * Bridges the shared location stream to the truefeed ObserveUserSelectedLocation contract. Each
 * emitted Either is first handed to SaveLocation and then converted to the truefeed location
 * model, so saving happens as a side effect of collection, once per emission for each collector.
 * Every branch of the conversion yields a value, so the flow never emits null despite its nullable
 * type.
 */
package com.callevik.android.shared.bindings.truefeed

import com.callevik.android.features.location.domain.usecase.SaveLocation
import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation as TrueFeedObserveUserSelectedLocation
import com.callevik.android.language.core.Either
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.location.models.UserSelectedLocationFailure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TrueFeedObserveUserSelectedLocationImpl(
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    private val saveLocation: SaveLocation,
) : TrueFeedObserveUserSelectedLocation {

    override fun invoke(): Flow<TrueFeedUserSelectedLocation?> =
        observeUserSelectedLocation.invoke().map {
            // Saving runs before the conversion and receives the raw Either, failures included.
            saveLocation.invoke(it)
            it.toTrueFeedModel()
        }

    /**
     * Shared by the Callevik and CurrentLocation branches, which both carry a CallevikLocation.
     */
    private fun UserSelectedLocation.CallevikLocation.toTrueFeedModel() =
        TrueFeedUserSelectedLocation.CallevikLocation(
            id = id,
            name = name,
            region = region,
            latitude = latitude,
            longitude = longitude,
        )

    private fun Either<UserSelectedLocationFailure, UserSelectedLocation>.toTrueFeedModel() =
        when (this) {
            is Either.Left -> when (value) {
                // The when has no else, so a new failure case will not compile until it is mapped
                // here; a missing GPS fix becomes None.
                UserSelectedLocationFailure.GpsLocationMissing -> TrueFeedUserSelectedLocation.None
            }
            is Either.Right -> when (val location = value) {
                is UserSelectedLocation.Callevik -> TrueFeedUserSelectedLocation.Callevik(
                    location.location.toTrueFeedModel(),
                )
                // None and Online map to the truefeed objects of the same name.
                UserSelectedLocation.None -> TrueFeedUserSelectedLocation.None
                UserSelectedLocation.Online -> TrueFeedUserSelectedLocation.Online
                is UserSelectedLocation.Place -> TrueFeedUserSelectedLocation.Place(
                    name = location.name,
                    latitude = location.latitude,
                    longitude = location.longitude,
                )
                is UserSelectedLocation.CurrentLocation -> TrueFeedUserSelectedLocation.CurrentLocation(
                    location.location.toTrueFeedModel(),
                )
            }
        }
}
