package com.callevik.attendee.legacy.deeplink

import java.net.URI

/**
 * The parts of a Branch link's canonical URL that analytics records: its host and its path with
 * every id-bearing segment (one that holds a digit) replaced by "{id}", so links to different
 * events share one template. "https://www.callevik.com/e/summer-party-123?aff=x" gives host
 * "www.callevik.com" and template "/e/{id}".
 */
internal data class BranchCanonicalUrl(val host: String, val pathTemplate: String) {
    companion object {
        /** Throws for a null or unparsable URL; callers track the failure and go on. */
        fun parse(canonicalUrl: String?): BranchCanonicalUrl {
            val uri = URI(requireNotNull(canonicalUrl) { "Branch link has no canonical URL" })
            val segments = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
            val template = segments.joinToString(separator = "/", prefix = "/") { segment ->
                if (segment.any { it.isDigit() }) "{id}" else segment
            }
            return BranchCanonicalUrl(host = uri.host ?: "none", pathTemplate = template)
        }
    }
}
