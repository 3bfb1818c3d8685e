/*
 * Holds a Geocoder, a Develytics instance and a CoroutineDispatcher, all passed in through the
 * constructor.
 */
package com.callevik.shared.location.domain.usecase

import android.location.Geocoder
import com.callevik.android.analytics.Develytics
import kotlinx.coroutines.CoroutineDispatcher

class GetLocality constructor(
    private val geocoder: Geocoder,
    private val develytics: Develytics,
    private val coroutineDispatcher: CoroutineDispatcher
)
