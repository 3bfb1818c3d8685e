/*
 * A link held both as an absolute and a relative string.
 */
package com.callevik.android.features.eventdetail.domain.model

data class ExternalLink(val absolute: String, val relative: String)
