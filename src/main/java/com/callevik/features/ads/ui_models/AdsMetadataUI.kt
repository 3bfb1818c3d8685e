package com.callevik.features.ads.ui_models

import com.callevik.features.ads.domain_models.AdsMetadata

/** The ad a card is shown for, as the screens read it: ad, placement, campaign and its index. */
data class AdsMetadataUI(
    val adId: String,
    val placementId: String,
    val campaignId: String,
    val indexInResults: Int,
)

fun AdsMetadata.toUI(): AdsMetadataUI = AdsMetadataUI(
    adId = adId,
    placementId = placementId,
    campaignId = campaignId,
    indexInResults = indexInResults,
)
