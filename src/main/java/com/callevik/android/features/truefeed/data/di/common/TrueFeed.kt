package com.callevik.android.features.truefeed.data.di.common

import javax.inject.Qualifier

/**
 * This file serves as a wrapper for Dagger in order to tell the
 * framework which APIs to inject into the true-feed feature.
 *
 * This should be used in cases where the true-feed should
 * differ from the rest of the application (i.e. due to serialization issues)
 *
 * This class assumes the true-feed uses JSON on the network boundary, and uses Moshi
 */
@Qualifier
annotation class TrueFeed
