/*
 * A host's name and image, both plain non-null strings.
 */
package com.callevik.android.features.eventdetail.domain.model

data class Host(val name: String, val image: String)
