/*
 * Tag data whose only public field is prefix, though equality and toString use all four fields.
 */
package com.callevik.android.features.eventdetail.domain.model

data class Tag(
    private val displayName: String,
    private val localizedDisplayName: String?,
    private val tag: String,
    val prefix: String,
)
