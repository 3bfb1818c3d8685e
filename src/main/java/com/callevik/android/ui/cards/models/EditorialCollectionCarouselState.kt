/*
 * Collection cards for one bucket; the id joins the bucket name and card ids, e.g. "b:x, y".
 */
package com.callevik.android.ui.cards.models

import com.callevik.android.ui.cards.CollectionCardModel

data class EditorialCollectionCarouselState(
    private val bucketName: String,
    val organizerProfileCardStateList: List<CollectionCardModel>
) {
    val id = "$bucketName:${organizerProfileCardStateList.joinToString { it.id }}"
}
