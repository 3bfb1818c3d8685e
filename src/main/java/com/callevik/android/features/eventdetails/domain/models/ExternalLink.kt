/*
 * Holds one link in both absolute and relative path forms.
 */
package com.callevik.android.features.eventdetails.domain.models

data class ExternalLink(
    val absolutePath: String,
    val relativePath: String,
)
