/*
 * Serializable holder of organizer details, with an optional image and the following status.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

import java.io.Serializable

class OrganizerParams(
    val id: String,
    val image: String?,
    val name: String,
    val verified: Boolean,
    val following: Boolean
) : Serializable
