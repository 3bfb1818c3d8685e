/*
 * Declares the shape of the ad metadata JSON, with snake_case keys bound to camelCase properties.
 * All six fields are non-nullable, so the generated adapter needs every key to be present and
 * non-null.
 */
package com.callevik.features.ads.data_models.network.responses

import com.callevik.features.ads.domain_models.AdsMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdsMetadataDto(
    @Json(name = "ad_id")
    val adId: String,
    @Json(name = "is_promoted_event")
    val isPromotedEvent: Boolean,
    @Json(name = "placement_id")
    val placementId: String,
    @Json(name = "campaign_id")
    val campaignId: String,
    @Json(name = "experiments")
    val experiments: List<String>,
    @Json(name = "index_in_results")
    val indexInResults: Int
)

/**
 * The domain model keeps only the ID fields and the index. isPromotedEvent and experiments are
 * read from JSON but dropped at this point.
 */
internal fun AdsMetadataDto.toDomain() = AdsMetadata(
    adId = adId,
    placementId = placementId,
    campaignId = campaignId,
    indexInResults = indexInResults
)
