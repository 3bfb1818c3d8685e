/*
 * Pairs a session id with its component state and its card state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

public class RebrandingSession(
    public val id: String,
    public val states: SessionComponentState,
    public val card: SessionState,
)
