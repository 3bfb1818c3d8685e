/*
 * Bundles the agenda click callbacks; any callback left out defaults to a no-op.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

class AgendaListeners internal constructor(
    val onListingAgendaViewFull: () -> Unit = {},
    val onListingAgendaReadMore: () -> Unit = {},
    val onListingAgendaDaySelector: () -> Unit = {}
)
