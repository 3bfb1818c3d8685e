/*
 * Tags section state: either loading, or content holding an immutable list of tags.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import kotlinx.collections.immutable.ImmutableList

sealed class TagsState {
    object Loading : TagsState()
    class Content(val tagList: ImmutableList<TagUI>) : TagsState()
}
