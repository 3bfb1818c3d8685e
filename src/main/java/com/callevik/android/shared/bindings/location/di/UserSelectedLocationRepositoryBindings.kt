package com.callevik.android.shared.bindings.location.di

import com.callevik.legacy.models.search.NotifyUserSelectedLocationChanged

/**
 * Adapts the shared location use case to the legacy interface by forwarding its invoke, with no
 * extra behaviour.
 */
class UserSelectedLocationRepositoryBindings {

    fun provideNotifyUserSelectedLocationChanged(
        notifyUserSelectedLocationChanged: com.callevik.shared.location.domain.usecase.NotifyUserSelectedLocationChanged,
    ): NotifyUserSelectedLocationChanged =
        NotifyUserSelectedLocationChanged(notifyUserSelectedLocationChanged::invoke)
}
