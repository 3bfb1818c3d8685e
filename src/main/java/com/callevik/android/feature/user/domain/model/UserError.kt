package com.callevik.android.feature.user.domain.model

/**
 * Why the user's state could not be read (written from its callers, which name only the type).
 */
sealed class UserError
