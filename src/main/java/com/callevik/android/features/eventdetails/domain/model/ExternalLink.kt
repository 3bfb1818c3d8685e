/*
 * Pairs an absolute and a relative path for one link.
 */
package com.callevik.android.features.eventdetails.domain.model

data class ExternalLink(val absolutePath: String, val relativePath: String)
