/*
 * Wraps an ordered immutable list of info entries; built without arguments, the list starts empty.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class EventInfoElements(
    val elements: ImmutableList<EventInfoElement> = persistentListOf()
)
