/*
 * Maps lineup responses into domain lineups, choosing an explicit empty variant when there are no
 * artists. Partial responses keep only each artist's id and tagline, while full responses build
 * performers with role, order, biography, images and social links. Null type and role strings
 * become "" before they reach the fromString parsers.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.Artist
import com.callevik.android.features.eventdetail.data.api.dto.ArtistImage
import com.callevik.android.features.eventdetail.data.api.dto.LineupPartialResponse
import com.callevik.android.features.eventdetail.data.api.dto.LineupResponse
import com.callevik.android.features.eventdetail.data.api.dto.PartialArtist
import com.callevik.android.features.eventdetail.data.api.dto.SocialMediaLink
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.PartialLineup
import com.callevik.android.features.eventdetail.domain.model.PartialPerformer
import com.callevik.android.features.eventdetail.domain.model.Performer

// <editor-fold desc="LineupPartialResponse mapper">

fun LineupPartialResponse.toDomain(): PartialLineup =
    if (artists.isNullOrEmpty()) {
        // A null or empty artists list both give NoPartialLineup.
        PartialLineup.NoPartialLineup
    } else {
        // A null artistType is parsed as "".
        PartialLineup.HasPartialLineup(
            kind = Kind.fromString(artistType ?: ""),
            performers = artists.toPartialPerformerList(),
        )
    }

fun List<PartialArtist>.toPartialPerformerList(): List<PartialPerformer> =
    this.map { it.toPartialPerformer() }

/**
 * A null tagline becomes "".
 */
fun PartialArtist.toPartialPerformer(): PartialPerformer =
    PartialPerformer(
        id = artistId,
        tagLine = tagline ?: "",
    )

// </editor-fold>

// <editor-fold desc="LineupResponse mapper">

fun LineupResponse.toDomain(): Lineup =
    if (artists.isEmpty()) {
        // Here artists is checked only for emptiness, not for null.
        Lineup.NoLineup
    } else {
        Lineup.HasLineup(
            performers = artists.toPerformerList(),
        )
    }

fun List<Artist>.toPerformerList(): List<Performer> =
    this.map { it.toPerformer() }

/**
 * images and socialMediaLinks stay null when the response omits them instead of becoming empty
 * lists, so Performer can tell the difference between missing and empty.
 */
fun Artist.toPerformer(): Performer =
    Performer(
        id = artistId,
        name = name,
        role = Performer.Role.fromString(performerRole ?: ""),
        sortOrder = sortOrder,
        biography = biography,
        images = images?.toPerformerImageList(),
        socialMediaLinks = socialMediaLinks?.toPerformerSocialMediaLink(),
    )

/**
 * Each image is copied field by field and keeps the order of the response list.
 */
fun List<ArtistImage>.toPerformerImageList(): List<Performer.Image> =
    this.map { Performer.Image(originalUrl = it.originalUrl, thumbnailUrl = it.thumbnailUrl, fullSizeUrl = it.fullSizeUrl) }

fun List<SocialMediaLink>.toPerformerSocialMediaLink(): List<Performer.SocialMediaLink> =
    this.map { Performer.SocialMediaLink(url = it.url, linkType = it.linkType) }

// </editor-fold>
