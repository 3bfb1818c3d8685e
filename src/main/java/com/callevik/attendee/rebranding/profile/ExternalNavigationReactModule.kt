/*
 * Lets the React Native profile screen trigger native navigation. Each JS-callable method reads
 * the current activity from the React context and, if there is one, opens a native fragment
 * screen, shows the logout prompt, launches the store listing or opens a web page in a custom tab.
 * The methods keep no state and never call one another, so JS may call them in any order.
 */
package com.callevik.attendee.rebranding.profile

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.callevik.android.features.userinterests.presentation.fragment.UserProfileInterestsFragment
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.legacy.favorites.pages.FollowedOrganizersFragment
import com.callevik.attendee.legacy.notification.InnerNotificationCenterFragment
import com.callevik.attendee.legacy.user.InnerAccountSettingFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.fragments.InnerSettingsPushFragment
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import javax.inject.Inject

/**
 * The %s is filled in by String.format in toHelpCenter with
 * LocalizedHostProvider.defaultLocaleTLD, so the host suffix follows the default locale.
 */
const val HELP_URL = "https://www.callevik%s/support"

/**
 * Simple react-native bridge that handles navigation between User Profile page and native navigation
 */
class ExternalNavigationReactModule @Inject constructor(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JS looks this module up by this name, not by the class name, so renaming it breaks the
     * profile screen's calls.
     */
    override fun getName() = "UserProfileNavigation"

    @ReactMethod
    fun toAccountSettings() {
        // currentActivity is null when no activity is attached to the React context. Every method
        // guards with let, so the call then does nothing and JS gets no error.
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            // Unlike the other screen builders here, this one needs the activity both to build the
            // screen and to open it.
            InnerAccountSettingFragment.AccountSettingFragment.screenBuilder(it).open(it)
        }
    }

    @ReactMethod
    fun toNotificationCenter() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            InnerNotificationCenterFragment.NotificationCenterFragment.screenBuilder().open(it)
        }
    }

    @ReactMethod
    fun toNotificationSettings() {
        val activity = reactApplicationContext?.currentActivity
        activity?.let {
            InnerSettingsPushFragment.SettingsPushFragment.screenBuilder().open(it)
        }
    }

    @ReactMethod
    fun toInterests() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            UserProfileInterestsFragment.screenBuilder().open(it)
        }
    }

    @ReactMethod
    fun toLogOut() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            // Shows the shared logout prompt instead of logging out directly, passing PROFILE as
            // the analytics category.
            DialogUtils.promptForLogout(it, AnalyticsCategory.PROFILE)
        }
    }

    @ReactMethod
    fun toRateApp() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            // Only this method catches errors. If no installed app handles the market: scheme,
            // startActivity throws ActivityNotFoundException, which is logged rather than passed
            // back to JS.
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.callevik.attendee")
                )
                ContextCompat.startActivity(it, intent, null)
            } catch (ex: Exception) {
                ELog.e("Error opening PlayStore from User Setting to rate the app.", ex)
            }
        }
    }

    @ReactMethod
    fun toSuggestImprovements() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            // This form link is fixed and not localized, unlike the help and policy pages below,
            // whose URLs come from LocalizedHostProvider.
            openUrlInChromeCustomTab(
                activity = it,
                url = "https://docs.google.com/forms/d/e/1FAIpQLSen46svwE0AHZFNWmS_wtc2m0pmUJfVk3hjv7VjF3jgu12SrA/viewform?usp=sf_link",
                throughNativeBrowser = false
            )
        }
    }

    @ReactMethod
    fun toHelpCenter() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            openUrlInChromeCustomTab(it, String.format(HELP_URL, LocalizedHostProvider.defaultLocaleTLD), throughNativeBrowser = false)
        }
    }

    @ReactMethod
    fun toSavedEvents() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS).open(it)
        }
    }

    @ReactMethod
    fun toFollowedOrganizers() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            FollowedOrganizersFragment.screenBuilder().open(it)
        }
    }

    @ReactMethod
    fun toTermsOfService() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            // The policy URLs are fetched from LocalizedHostProvider on each call, so they reflect
            // the provider's state at the moment of the tap.
            openUrlInChromeCustomTab(it, LocalizedHostProvider.getTosUrl(), throughNativeBrowser = false)
        }

    }

    @ReactMethod
    fun toCookiesPolicy() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            openUrlInChromeCustomTab(it, LocalizedHostProvider.getCookieUrl(), throughNativeBrowser = false)
        }
    }

    @ReactMethod
    fun toAccessibilityPolicy() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            openUrlInChromeCustomTab(it, LocalizedHostProvider.getAccessibilityUrl(), throughNativeBrowser = false)
        }
    }

    @ReactMethod
    fun toPrivacyPolicy() {
        val activity = reactApplicationContext.currentActivity
        activity?.let {
            openUrlInChromeCustomTab(it, LocalizedHostProvider.getPrivacyPolicyUrl(), throughNativeBrowser = false)
        }
    }
}
