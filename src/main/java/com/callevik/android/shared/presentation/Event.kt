package com.callevik.android.shared.presentation

/**
 * Marker interface to allow any data class to be an [Event].
 * Events can behave as:
 * - User inputs e.g. clicks
 * - Callbacks from other operations e.g. success/failure of a network request
 */
interface Event
