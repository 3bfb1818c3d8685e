/*
 * Declares a use case that streams booleans as a Flow for interstitial display decisions.
 */
package com.callevik.android.features.search.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ShouldShowInterstitialAd {
    operator fun invoke(): Flow<Boolean>
}
