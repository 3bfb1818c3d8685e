/*
 * Wraps an immutable list of event info elements, which is empty unless one is passed.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class EventInfoElements(
    val elements: ImmutableList<EventInfoElement> = persistentListOf(),
)
