/*
 * Builds LocationViewModel instances for ViewModelProvider from dependencies handed in once at
 * construction. Each create call passes those dependencies straight into the view model and also
 * builds two use cases from them: GetCallevikLocationFromCoordinates over geoService, and
 * GetLocality over geocoder, develytics and ioDispatcher. So geoService and geocoder reach the
 * view model both directly and through a use case. ioDispatcher is Dispatchers.IO unless replaced,
 * and it serves both GetLocality and the view model.
 */
package com.callevik.shared.location.models

import android.location.Geocoder
import android.telephony.TelephonyManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.callevik.android.analytics.Develytics
import com.callevik.legacy.network.geo.GeoService
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import com.callevik.shared.location.domain.usecase.GetCallevikLocationFromCoordinates
import com.callevik.shared.location.domain.usecase.GetLocality
import com.google.android.gms.location.FusedLocationProviderClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * LocationViewModelFactory creates the instances of LocationViewModel.
 */
class LocationViewModelFactory(
    private val telephonyManager: TelephonyManager,
    private val geoService: GeoService,
    private val geocoder: Geocoder,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val userSelectedLocationRepository: UserSelectedLocationRepository,
    private val develytics: Develytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModelProvider.Factory {
    /**
     * Every call returns a new LocationViewModel whatever modelClass is requested, so the cast to
     * T is unchecked and fails only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both use cases are constructed fresh on each call, so no two view models from this
        // factory get the same use case objects.
        @Suppress("UNCHECKED_CAST")
        return LocationViewModel(
            telephonyManager,
            geoService,
            geocoder,
            fusedLocationProviderClient,
            userSelectedLocationRepository,
            GetCallevikLocationFromCoordinates(geoService),
            GetLocality(geocoder, develytics, ioDispatcher),
            ioDispatcher
        ) as T
    }
}
