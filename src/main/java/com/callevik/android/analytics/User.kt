package com.callevik.android.analytics

/**
 * The signed-in user as Development Analytics knows them.
 */
data class User(val id: String, val email: String?)
