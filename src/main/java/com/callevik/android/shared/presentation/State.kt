package com.callevik.android.shared.presentation

/**
 * Marker interface to allow any data class to be a [State].
 */
interface State
