/*
 * A shared click handler that does nothing when invoked.
 */
package com.callevik.android.features.eventdetail.presentation

internal val EventInfoOnClick = {}
