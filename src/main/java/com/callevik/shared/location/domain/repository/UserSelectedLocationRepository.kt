package com.callevik.shared.location.domain.repository

import android.location.Location
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.legacy.models.search.SearchType
import com.callevik.platform.logger.Logger
import com.callevik.shared.location.data.UserSelectedLocationStorageDataSource
import com.callevik.shared.location.data.model.UserSelectedLocationDto
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.models.UserSelectedLocationFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A repository for observing the user's selected location.
 */
public class UserSelectedLocationRepository(
    private val appScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val storageDataSource: UserSelectedLocationStorageDataSource
) {

    /**
     * Serializes recalculations so concurrent triggers read storage and emit one at a time, in
     * launch order of lock acquisition.
     */
    private val calculateNewValueMutex = Mutex()

    private val online = "online"

    /**
     * replay = 1 lets late subscribers get the latest computed value immediately; before the first
     * emit, collectors wait.
     */
    private val mutableUserSelectedLocation = MutableSharedFlow<Either<UserSelectedLocationFailure, UserSelectedLocation>>(replay = 1)

    /**
     * distinctUntilChanged drops recalculations that produce an equal result, so observers only
     * see real changes; logging runs only for values that pass.
     */
    private val userSelectedLocation: Flow<Either<UserSelectedLocationFailure, UserSelectedLocation>> =
        mutableUserSelectedLocation
            .distinctUntilChanged()
            .onEach { logger.d(TAG, it.toString()) }
            .flowOn(dispatcher)

    init {
        // Computes the initial value asynchronously on appScope, so construction never blocks on
        // storage.
        calculateNewValue()
    }

    /**
     * Observes changes to the user's selected location.
     *
     * @return A flow of either a failure or a user's selected location
     */
    public fun observeUserSelectedLocation(): Flow<Either<UserSelectedLocationFailure, UserSelectedLocation>> = userSelectedLocation

    /**
     * Allows callers to notify the repository that the stored location has changed,
     * so that a new value is calculated and emitted.
     */
    @Suppress("unused")
    public fun onLocationChanged() {
        calculateNewValue()
    }

    private fun calculateNewValue() {
        // Fire-and-forget: callers return before the new value is emitted, and failures surface
        // only through appScope's handler.
        appScope.launch {
            withContext(dispatcher) {
                calculateNewValueMutex.withLock {
                    val dto = storageDataSource.getUserSelectedLocation()

                    val result = dto.toUserSelectedLocation()

                    logger.i(
                        TAG,
                        "Calculating new location value: $result"
                    )

                    // emit suspends only if a subscriber is slow; with replay = 1 the newest value
                    // always replaces the cached one.
                    mutableUserSelectedLocation.emit(result)
                }
            }
        }
    }

    private fun UserSelectedLocationDto.toUserSelectedLocation(): Either<UserSelectedLocationFailure, UserSelectedLocation> {
        val ebLocation = this.ebLocation

        // Branch order matters: ONLINE is checked first, and CURRENT with a null ebLocation is the
        // only case that yields a failure.
        return when {
            /*
             * Online
             */
            this.type == SearchType.ONLINE -> {
                UserSelectedLocation.Online.right()
            }

            /*
             * A LOCATION type may carry an EbLocation whose ID is "online",
             * which is treated as Online.
             */
            this.type == SearchType.LOCATION && ebLocation != null -> {
                // The id string "online" maps to Online even when the type is LOCATION.
                if (ebLocation.id == online) {
                    UserSelectedLocation.Online.right()
                } else {
                    UserSelectedLocation.Callevik(ebLocation.toLocation()).right()
                }
            }

            /*
             * Current (GPS) location with a known EbLocation.
             */
            this.type == SearchType.CURRENT && ebLocation != null -> {
                UserSelectedLocation.CurrentLocation(ebLocation.toLocation()).right()
            }

            this.type == SearchType.CURRENT && ebLocation == null -> {
                UserSelectedLocationFailure.GpsLocationMissing.left()
            }

            /*
             * A location that isn't within one of our supported regions.
             */
            this.type == SearchType.EXTERNAL_LOCATION && this.externalLocation != null -> {
                // Uses the external location's name and coordinates only; it has no id or region.
                this.externalLocation.toPlace().right()
            }

            /*
             * Anything else has no selected location.
             */
            else -> {
                // Covers any other type, plus LOCATION or EXTERNAL_LOCATION with no stored
                // location, as a successful None rather than a failure.
                UserSelectedLocation.None.right()
            }
        }
    }

    @Deprecated(
        message = "This interacts directly with sharedPreferences, and should be replaced by interfaces in https://repo.example/android-libraries/shared-location-selection to allow for testing"
    )
    public fun getLastGpsLocation(): Location? {
        return storageDataSource.getLastGpsLocation()
    }

    @Deprecated(
        message = "This interacts directly with sharedPreferences, and should be replaced by interfaces in https://repo.example/android-libraries/shared-location-selection to allow for testing"
    )
    public fun setLastGpsLocation(location: Location) {
        storageDataSource.setLastGpsLocation(location)
        // Recalculate so observers receive the updated location.
        calculateNewValue()
    }

    public suspend fun setCallevikLocation(callevikLocation: UserSelectedLocation.CallevikLocation) {
        storageDataSource.setCallevikLocation(callevikLocation)
        // Runs after the store call returns, so the recalculation reads the newly written
        // location.
        calculateNewValue()
    }

    /**
     * Applies a location slug left pending by a link, then recalculates, so observers see the
     * location it selected.
     */
    public suspend fun processPendingLocationSlug(): Either<NetworkFailure, Unit> {
        storageDataSource.processPendingLocationSlug()
        calculateNewValue()
        return Unit.right()
    }

    public companion object {
        private const val TAG = "UserSelectedLocationRepository"
    }
}
