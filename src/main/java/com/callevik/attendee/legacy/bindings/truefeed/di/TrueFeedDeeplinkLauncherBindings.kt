/*
 * Provides a fragment-scoped DeeplinkLauncher that turns a URL string into a deep link action
 * through AttendeeDeepLinkActivity's URI mapping. It then performs that action at once with the
 * application context.
 */
package com.callevik.attendee.legacy.bindings.truefeed.di

import android.content.Context
import android.net.Uri
import com.callevik.android.features.truefeed.domain.usecase.DeeplinkLauncher
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.shared.activities.DeepLinkAction
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(FragmentComponent::class)
internal class TrueFeedDeeplinkLauncherBindings {

    @Provides
    internal fun provideDeeplinkLauncher(
        @ApplicationContext context: Context
    ): DeeplinkLauncher {
        // A fresh anonymous launcher is built on each provision and holds only the captured
        // application context.
        return object : DeeplinkLauncher {
            override fun invoke(url: String) {
                // Uri.parse does not validate its input, so any string reaches screenForUri, which
                // decides the action.
                AttendeeDeepLinkActivity
                    .instance(context)
                    .screenForUri(Uri.parse(url), false)
                    .run {
                        // A custom navigation runs its callback. A screen-builder navigation opens
                        // only the last builder in its list, and an empty list opens nothing.
                        when (this) {
                            is DeepLinkAction.CustomNavigation -> this.navigation.invoke(context)
                            is DeepLinkAction.ScreenBuilderNavigation -> this.screens.lastOrNull()?.open(context)
                        }
                    }
            }
        }
    }
}
