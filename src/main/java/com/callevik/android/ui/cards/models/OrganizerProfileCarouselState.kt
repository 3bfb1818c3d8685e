/*
 * Organizer card states for one bucket; the id is the bucket name, a colon, then comma-separated
 * card ids.
 */
package com.callevik.android.ui.cards.models

data class OrganizerProfileCarouselState(
    private val bucketName: String,
    val organizerProfileCardStateList: List<OrganizerProfileCardState>
) {
    val id = "$bucketName:${organizerProfileCardStateList.joinToString { it.id }}"
}
