package com.callevik.android.shared.presentation

/**
 * Marker interface to allow any data class to be an [Effect].
 */
interface Effect
