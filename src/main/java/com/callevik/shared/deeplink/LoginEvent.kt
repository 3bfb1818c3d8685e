/*
 * Events for ResetPasswordDeepLinkViewModel; LoginAccessDenied is raised after a failed automatic
 * login.
 */
package com.callevik.shared.deeplink

import com.callevik.android.shared.presentation.Event

sealed interface LoginEvent : Event {
    data object LoginAccessDenied : LoginEvent
}
