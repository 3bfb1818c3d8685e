package com.callevik.android.shared.presentation.activity

import android.app.PendingIntent

/**
 * A PendingIntent is a token that you give to a foreign application,
 * which allows the foreign application to use your application's permissions to execute
 * a predefined piece of code.
 * It is a security risk to provide the ability to execute arbitrary code using the caller's permissions,
 * so this constant marks the PendingIntent as immutable and updates an existing one in place.
 */
const val PENDING_INTENT_FLAG = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
