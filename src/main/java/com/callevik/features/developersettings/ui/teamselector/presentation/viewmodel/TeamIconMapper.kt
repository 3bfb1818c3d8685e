/*
 * Gives each listed Team the drawable resource id of its 48dp icon, as a read-only map built once
 * when the file loads.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel

import com.callevik.android.features.developersettings.ui.R
import com.callevik.android.language.core.feature.Team

/**
 * get returns null for any Team without an entry here, so callers need a fallback.
 */
val teamIcon: Map<Team, Int> = mapOf(
    Team.Checkout to R.drawable.ic_cart_chunky_48dp,
    Team.CommunityAndConnect to R.drawable.ic_calendar_48dp,
    Team.Listings to R.drawable.ic_cash_chunky_48dp,
    Team.Organizer to R.drawable.ic_chat_48dp,
    Team.Personalization to R.drawable.ic_pencil_48dp,
    Team.Platform to R.drawable.ic_beaker_48dp,
    Team.Search to R.drawable.ic_chat_48dp
)
