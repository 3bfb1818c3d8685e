/*
 * Models the three kinds of shareable item: events, organizers and collections. `Event` takes its
 * `url` as given and carries venue, date and UTM data. `Organizer` and `Collection` build their
 * `url` by adding the affiliate code to a base URL.
 */
package com.callevik.android.features.share.domain.model

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

sealed class Shareable(
    val id: String,
    val title: String,
    val url: String,
    val shareSource: String
) {

    class Event(
        id: String,
        title: String,
        url: String,
        shareSource: String,
        val venue: String,
        val displayDateTime: String?,
        val utm: UTM,
        val isSuggested: Boolean
    ) : Shareable(id, title, url, shareSource)

    class Organizer(
        id: String,
        title: String,
        baseUrl: String,
        affiliateCode: String,
        shareSource: String
    ) : Shareable(id, title, generateUrlFromBaseUrl(baseUrl, affiliateCode), shareSource)

    class Collection(
        id: String,
        title: String,
        baseUrl: String,
        affiliateCode: String,
        shareSource: String
    ) : Shareable(id, title, generateUrlFromBaseUrl(baseUrl, affiliateCode), shareSource)

    private companion object {

        fun generateUrlFromBaseUrl(
            baseUrl: String,
            affiliateCode: String
        ): String {
            // Sets `aff` and replaces any existing `aff` value. If `baseUrl` does not parse as an
            // HTTP(S) URL, it is returned unchanged, with no affiliate code added.
            return baseUrl.toHttpUrlOrNull()?.newBuilder()
                ?.setQueryParameter("aff", affiliateCode)
                ?.toString() ?: baseUrl
        }
    }
}
