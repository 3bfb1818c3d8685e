/*
 * This Dagger module provides a DeeplinkLauncher that turns a URL string into a DeepLinkAction
 * through AttendeeDeepLinkActivity. It then carries out that action with the injected Context.
 */
package com.callevik.attendee.bindings.truefeed.di

import android.content.Context
import android.net.Uri
import com.callevik.android.features.truefeed.domain.usecase.DeeplinkLauncher
import com.callevik.attendee.deeplink.AttendeeDeepLinkActivity
import com.callevik.shared.activities.DeepLinkAction
import dagger.Module
import dagger.Provides

@Module
class TrueFeedDeeplinkLauncherBindings {
    @Provides
    internal fun provideDeeplinkLauncher(context: Context): DeeplinkLauncher {
        return object : DeeplinkLauncher {
            override fun invoke(url: String) {
                val mainActivity = AttendeeDeepLinkActivity.instance(context)

                val deepLinkAction = mainActivity.screenForUri(Uri.parse(url), false)

                // A custom action runs its own navigation lambda. A screen-builder action opens
                // only the last screen in its list, and does nothing if the list is empty.
                when (deepLinkAction) {
                    is DeepLinkAction.CustomNavigation -> {
                        deepLinkAction.navigation.invoke(context)
                    }
                    is DeepLinkAction.ScreenBuilderNavigation -> {
                        deepLinkAction.screens.lastOrNull()?.open(context)
                    }
                }
            }
        }
    }
}
