/*
 * Turns an incoming deep link intent into navigation. The activity reads the URI from the intent,
 * resolves redirect links over the network first, then maps the URI to a DeepLinkAction and opens
 * it. screenForUri filters out http links that are not the app's own, copies the query parameters
 * into a Bundle, hands off to the overridable screenForNativeUri or screenForHttpUri hooks, and
 * attaches the parameters and original URL to the top screen of the result. Links that resolve to
 * nothing go through handleWrongDeeplink, which opens the feed, opens a custom tab, or relaunches
 * the app with an error banner through openWithError. The forceExternal and hasShownError fields
 * carry decisions between these steps within one activity instance.
 */
package com.callevik.shared.activities

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.configuration.tweaks.magicLink
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.isHttpUrl
import com.callevik.legacy.network.utilities.networking.launchInBackground
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.legacy.network.utilities.transport.isCallevikUrl
import com.callevik.shared.R
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.getTweaks
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Retrieves the path of this URI, removing the scheme if it exists and the host
 * if it's www.
 *
 * e.g. https://www.callevik.co.uk/o/1 returns o/1
 *      callevik:///o/1 returns o/1
 */
fun Uri.normalizedUriPath(): String {
    var path = this.toString().replaceFirst(Regex("^[\\w\\d\\-\\_]*:"), "").replaceFirst( Regex( "^/+" ), "" );

    // handle urls like root/callevik/o/123456 which is possible.
    if (path.startsWith("callevik/")) {
        path = path.substring("callevik/".length)
    }
    if (path.startsWith("www.")) {
        path = path.replace(Regex( "^www\\..*?/" ), "")
    }

    return path
}

/**
 * Returns true if the supplied URI is an SparkPost redirect URL.
 */
fun Uri.isSparkPostUrl(): Boolean = Regex("^((https:\\/{2})|(www\\.))clicks\\.eventbrite\\.com.*").containsMatchIn(this.toString())

/**
 * A null URI, or one with no scheme, gives false. Because the check uses startsWith, both http and
 * https count.
 */
val Uri?.isHTTPUrl: Boolean
    get() = this?.scheme?.lowercase(Locale.US)?.startsWith("http") ?: false

@Suppress("LargeClass", "TooManyFunctions")
@AndroidEntryPoint(AppCompatActivity::class)
abstract class SharedDeepLinkActivity : Hilt_SharedDeepLinkActivity() {

    /**
     * Set by handleWrongDeeplink and reused by openFromUri. If screenForUri throws on an http
     * link, it calls handleWrongDeeplink with true. openFromUri then sees an empty result and
     * calls handleWrongDeeplink again with that same true value.
     */
    private var forceExternal: Boolean = false
    private var isBranchLink = false
    /**
     * Allows at most one error relaunch per activity instance. It is reset in onCreate and set
     * once openWithError has started the launch activity.
     */
    private var hasShownError = false
    /**
     * Looked up from the singleton component through the static application context, and resolved
     * on the first tracked event.
     */
    private val develytics: Develytics by lazy {
        EntryPoints.get(
            SharedApplication.context,
            DevelyticsInterface::class.java
        ).develytics
    }

    @Inject lateinit var loginAnalytics: LoginAnalytics

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DevelyticsInterface {
        val develytics: Develytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startIntent = intent
        ELog.i("onCreate $startIntent")
        // Reset on every creation, so a recreated activity can show its own error once.
        hasShownError = false
        handleIntent(startIntent!!)
    }

    private fun handleIntent(startIntent: Intent) {
        // get the deeplink from the intent and handle it
        val uri = getUri(startIntent)
        // Every incoming link is tracked as handled before it is resolved. Links that fail later
        // are also tracked as NotHandled further down the path.
        develytics.trackEvent(Event.Deeplink.Handled(uri.toString(), "Intent", Feature.Deeplink))
        val uriHandler: (Uri) -> Unit = ::openFromUri
        // Redirect links are resolved in the background, and the resolved URI then takes the same
        // openFromUri path. Every other link opens immediately on this thread.
        if (uri.isSparkPostUrl()) {
            fetchFromSparkPost(uri, uriHandler)
        } else {
            uriHandler(uri)
        }
        // Runs as soon as routing has started, without waiting for a background redirect fetch.
        handlePushNotificationActionContentIfNeeded(intent)
    }

    /**
     * If the intent is from a push notification action content, we need to clear the
     * isAnyUnreadNotification flag and log the push clicked event.
     */
    private fun handlePushNotificationActionContentIfNeeded(startIntent: Intent?) {
        // If the intent is from a push notification action content, we need to clear the
        // isAnyUnreadNotification flag and log the push clicked event.
        if (startIntent != null) {
            startIntent.extras?.let { startIntentExtras ->
                val isFromPushNotificationActionContent = startIntentExtras.getBoolean(
                    "from_push_notification_action_content",
                    false
                )
                val isNotificationFromScratch =
                    startIntentExtras.getString(
                        "from_push_notification_action_content_is_scratch"
                    )
                val uri = Uri.parse("temp://?$isNotificationFromScratch")
                if (isFromPushNotificationActionContent) {
                    // The unread flag is cleared and the click is logged only when the boolean
                    // extra is true. When the scratch extra is missing, the label is an empty
                    // string.
                    SettingsUtils.setBoolean(
                        SharedApplication.context,
                        SettingsUtils
                            .BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
                        false
                    )
                    Analytics.logAnalyticsEvent(
                        SharedApplication.context,
                        AnalyticsCategory.NOTIFICATION,
                        AnalyticsAction.PUSH_CLICKED,
                        if (isNotificationFromScratch == null) {
                            ""
                        } else {
                            uri.getQueryParameter(
                                "utm_campaign"
                            )
                        }
                    )
                }
            }
        }
    }

    private fun fetchFromSparkPost(
        uri: Uri,
        onSuccess: (Uri) -> Unit
    ): Job {
        // Returns the Job of the background coroutine. Only ConnectionException is caught here, so
        // the RuntimeException thrown below for a null call is not routed to handleSparkpostError.
        return launchInBackground {
            try {
                val deeplinkCall = CallevikComponent.component
                    .sparkPostService
                    .getDeeplinkUrl(uri.toString())
                    ?: throw RuntimeException(
                        "SimpleCall<" + Uri::class.java.simpleName + "> is null. Did you mock it properly? "
                    )
                val result = suspendingNetworkCall {
                    deeplinkCall.execute()
                }

                // onSuccess is openFromUri, which is called from this background coroutine with
                // the resolved URI.
                onSuccess(result)
            } catch (e: ConnectionException) {
                handleSparkpostError(e, uri)
            }
        }
    }

    private fun handleSparkpostError(e: ConnectionException, uri: Uri) {
        // Server issues show the gateway error banner. Illegal-state and no-results responses are
        // treated as a wrong link without forcing the external browser. Every other status shows
        // the connection error banner.
        when (e.status) {
            ResultStatus.SERVER_ISSUE -> {
                openWithError(uri, this.getResources().getString(R.string.sparkpost_gateway_error))
            }
            ResultStatus.HTTP_ILLEGAL_STATE,
            ResultStatus.NO_RESULTS,
            -> {
                handleWrongDeeplink(uri, false)
            }
            else -> {
                // any other status is reported as a connection problem
                openWithError(uri, this.getResources().getString(R.string.sparkpost_no_internet_error))
            }
        }
    }

    /** it will open the app and the Error Banner */
    protected fun openWithError(uri: Uri?, error: String, linkScreen: ScreenBuilder? = null) {
        // The NotHandled event is tracked even when the relaunch below is then suppressed.
        develytics.trackEvent(Event.Deeplink.NotHandled(uri?.toString() ?: "", "SharedDeeplinkActivity", Feature.Deeplink))
        if (hasShownError) return
        // When the base context is a SimpleWrapperActivity, the failure is only tracked and no
        // relaunch happens.
        if (getBaseContext() is SimpleWrapperActivity) {
            develytics.trackEvent(Event.Deeplink.NotHandled(uri?.toString() ?: "", "SimpleWrapperActivity", Feature.Deeplink))
            return
        }
        // Relaunches the app's launcher activity with the banner message and, if one is given, the
        // screen to link to. If the package has no launch intent, the method returns without
        // marking the error as shown.
        var launchIntent = getPackageManager().getLaunchIntentForPackage(
            getPackageName()
        )
        if (launchIntent == null) return
        launchIntent.putExtra("error_banner_message", error)
        if (linkScreen != null) {
            launchIntent.putExtra("error_banner_screen", linkScreen)
        }
        // Started from the application context. hasShownError is set only after the start call,
        // and finish closes this activity.
        getApplicationContext().startActivity(launchIntent)
        hasShownError = true
        finish()
    }

    private fun openFromUri(uri: Uri) {
        // Campaign parameters, together with the calling app's referrer, are recorded only when
        // the link has a query string.
        if (uri.getEncodedQuery() != null) {
            Analytics.setCampaignParams(uri, getDeepLinkReferrer())
        }
        val deepLinkAction = this.screenForUri(uri, true)
        // An http link that resolved to an empty screen list falls back to handleWrongDeeplink
        // with the current forceExternal value. Any other result, including an empty list for a
        // non-http link, goes to openScreen.
        if (deepLinkAction is DeepLinkAction.ScreenBuilderNavigation && deepLinkAction.screens.isEmpty() && uri.toString().isHttpUrl()) {
            develytics.trackEvent(Event.Deeplink.NotHandled(uri.toString(), "Intent", Feature.Deeplink))
            handleWrongDeeplink(uri, forceExternal)
            return
        }
        openScreen(deepLinkAction)
    }

    private fun getDeepLinkReferrer(): String? {
        return getReferrer()?.toString()
    }

    private fun getUri(startIntent: Intent?): Uri {
        // check for settings push deeplink
        val categories = startIntent?.getCategories()
        // Intents from the system notification-preferences entry point are mapped to the fixed
        // settings-push path before the intent data is checked. A missing data URI is replaced by
        // a parsed empty string.
        if (categories != null && categories.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
            return Uri.parse("settings-push")
        }
        return startIntent?.data ?: Uri.parse("")
    }

    /**
     * Routes a deep link uri to the action that opens it.
     */
    fun screenForUri(uri: Uri, linkFromExternal: Boolean): DeepLinkAction {
        // Any exception thrown during routing is caught below. It is tracked, an http link is
        // handed to handleWrongDeeplink with the external browser forced, and an empty action is
        // returned.
        return try {
            /**
             * this blocks http urls that are not callevik urls
             */
            val isWrongNonEBUrl =
                uri.toString().isHttpUrl() && !uri.toString().isCallevikUrl(SharedApplication.context)
            // An http url that is not an Callevik url resolves to no screens here. openFromUri
            // then sends it to handleWrongDeeplink.
            if (isWrongNonEBUrl) {
                develytics.trackEvent(Event.Deeplink.NotHandled(
                    uri.toString(),
                    "Non EB External",
                    Feature.Deeplink
                ))
                DeepLinkAction.ScreenBuilderNavigation(emptyList())
            } else {
                val uriParams = Bundle()

                if (uri.getEncodedQuery() != null) {
                    // Re-parses the encoded query under a dummy scheme so each value comes back
                    // decoded. For example, ?a=1&b=x%20y stores a as 1 and b as x y. For a
                    // repeated key, getQueryParameter returns the first value.
                    val params = Uri.parse("temp://?" + uri.getEncodedQuery())
                    for (key in params.getQueryParameterNames()) {
                        uriParams.putString(key, params.getQueryParameter(key))
                    }
                }

                // http and https links go to screenForHttpUri with the full URI. Every other
                // scheme goes to screenForNativeUri with the normalized path.
                val screenBuilderNavigation: DeepLinkAction = if (uri.isHTTPUrl) {
                    screenForHttpUri(uri, uriParams)
                } else {
                    screenForNativeUri(uri.normalizedUriPath(), uri, uriParams, linkFromExternal)
                }

                // pass the uri params to the top-most screen
                if (screenBuilderNavigation is DeepLinkAction.ScreenBuilderNavigation) {
                    // Only the last builder, which is the screen shown on top, gets the query
                    // bundle and ORIGINAL_URL. A CustomNavigation result or an empty list gets
                    // neither.
                    val screenBuilders = screenBuilderNavigation.screens
                    val topScreen = screenBuilders.lastOrNull()
                    topScreen?.let {
                        it.putExtra("fragment_uriparams", uriParams)
                        it.putExtra("ORIGINAL_URL", uri)
                        // The deep_link timestamp is added for external links unless the query
                        // contains simple_back_button.
                        if (linkFromExternal && !uriParams.containsKey("simple_back_button")) {
                            it.putExtra("deep_link", Date())
                        }
                    }
                }
                return screenBuilderNavigation
            }
        } catch (e: Exception) {
            develytics.trackEvent(Event.Deeplink.NotHandled(uri.toString() ?: "", "screenForUri.try-catch", Feature.Deeplink))
            if (uri.isHTTPUrl) {
                handleWrongDeeplink(uri, forceExternalBrowser = true)
            }
            DeepLinkAction.ScreenBuilderNavigation(emptyList())
        }
    }

    /**
     * The default hooks below resolve nothing and return an empty list. Subclasses override them
     * to map paths and URLs to screens.
     */
    protected open fun screenForNativeUri(path: String, data: Uri?, uriParams: Bundle?, linkFromExternal: Boolean): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(emptyList())
    }

    protected open fun screenForHttpUri(data: Uri?, uriParams: Bundle?): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(emptyList())
    }

    protected open fun openFeed(label: AnalyticsLabel): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(emptyList())
    }

    @CallSuper
    protected open fun handleWrongDeeplink(uri: Uri? = null, forceExternalBrowser: Boolean): DeepLinkAction {
        // Remembered so that a later call from openFromUri keeps the same browser choice.
        forceExternal = forceExternalBrowser
        // Fallbacks are checked in this order: the feed when isBranchLink is set, then a custom
        // tab when a URI is present and external is forced, otherwise the not-found error banner.
        // The last two branches return an empty action.
        return if (isBranchLink) {
            develytics.trackEvent(Event.Deeplink.NotHandled(uri?.toString() ?: "", "Wrong BranchIO", Feature.Deeplink))
            openFeed(AnalyticsLabel.DEEPLINK_BRANCH)
        } else if (uri != null && forceExternalBrowser) {
            develytics.trackEvent(Event.Deeplink.NotHandled(uri.toString(), "ForceExternalBrowser", Feature.Deeplink))
            SharedApplication.context.openUrlInChromeCustomTab(
                uri.toString(),
                false
            )
            DeepLinkAction.ScreenBuilderNavigation(emptyList())
        } else {
            openWithError(uri, this.getResources().getString(R.string.sparkpost_not_found_error))
            DeepLinkAction.ScreenBuilderNavigation(emptyList())
        }
    }

    protected fun openScreen(deepLinkAction: DeepLinkAction) {
        // A CustomNavigation runs its own lambda against this activity. A ScreenBuilderNavigation
        // opens its builders as a back stack through openStack.
        if (deepLinkAction is DeepLinkAction.CustomNavigation) {
            deepLinkAction.navigation(this)
        } else if (deepLinkAction is DeepLinkAction.ScreenBuilderNavigation) {
            openStack(deepLinkAction)
        }
    }

    protected open fun openStack(deepLinkAction: DeepLinkAction.ScreenBuilderNavigation) {
        ScreenBuilder.openStack(this, deepLinkAction.screens)
    }

    protected fun forSignInSection(
        segments: Array<String>,
        uriParams: Bundle?,
        data: Uri?,
        screenBuilderTarget: ScreenBuilder? = null
    ): DeepLinkAction {
        // Examples: segments [x, passwordless] has size 2, so segments[1] picks passwordless.
        // [organizer, x, link-social-account] starts with organizer and has more than two items,
        // so segments[2] is used. With fewer than two segments the plain sign-in opens. A null URI
        // calls handleWrongDeeplink with no URI, which ends at the error banner.
        return if (data != null) {
            if (segments.size < 2) {
                openLoginSignin(data)
            } else {
                when {
                        segments.size > 2 && segments[0] == "organizer" -> {
                            when (segments[2]) {
                                "link-social-account" -> handleMagicLinkLogin(uriParams, data, screenBuilderTarget)
                                "passwordless" -> forPasswordlessLogin(uriParams, data)
                                else -> handleWrongDeeplink(data, true)
                            }
                        }

                        else -> {
                            when (segments[1]) {
                                "link-social-account" -> handleMagicLinkLogin(uriParams, data, screenBuilderTarget)
                                "passwordless" -> forPasswordlessLogin(uriParams, data)
                                else -> handleWrongDeeplink(data, true)
                            }
                        }
                    }
            }
        } else {
            handleWrongDeeplink(forceExternalBrowser = true)
        }
    }

    private fun openLoginSignin(uri: Uri): DeepLinkAction {
        // Logged-out users get the shared login action. A logged-in user sees the
        // already-logged-in error banner and gets an empty action.
        return if (!AuthUtils.isLoggedIn(SharedApplication.context)) {
            LoginDeeplinkAction
        } else {
            openWithError(uri)
            EmptyDeeplinkAction
        }
    }

    /**
     * Opens the split login screen for a magic link when the magic link tweak is enabled
     * and the link carries both a hash and an external provider.
     */
    @VisibleForTesting
    protected fun handleMagicLinkLogin(
        uriParams: Bundle?,
        originalUri: Uri,
        screenBuilderTarget: ScreenBuilder?
    ): DeepLinkAction {
        val context: Context = applicationContext
        // With the tweak off, the invalid-page error is shown and control falls through to the
        // empty action at the end of the method.
        if (!context.getTweaks().get(magicLink).isEnabled) {
            openWithError(
                originalUri,
                this.getResources().getString(R.string.invalid_page)
            )
        } else if (uriParams == null) {
            // A null bundle returns an empty action without showing any error banner.
            return DeepLinkAction.ScreenBuilderNavigation(emptyList())
        } else {
            // An optional target becomes a one-item list passed to the login screen builder.
            // Without a target, null is passed.
            val forStack = if (screenBuilderTarget != null) listOf(screenBuilderTarget) else null
            val hash = uriParams.getString("h")
            val externalProviderName = uriParams.getString("external_provider")
            // Both h and external_provider must be non-empty. For example, ?h=abc with no provider
            // tracks the failure with a null provider name and shows the login failure banner.
            if (hash.isNullOrEmpty() || externalProviderName.isNullOrEmpty()) {
                develytics.trackEvent(Event.Deeplink.Error("magic-link", "Bad URL", Feature.Deeplink))
                loginAnalytics.trackUrlManagerEvent(LoginAnalyticsAction.MAGIC_LINK_LOGIN_FAILED, externalProviderName)
                openWithError(
                    originalUri,
                    getResources().getString(R.string.magic_link_and_login_failure)
                )
            } else {
                loginAnalytics.trackUrlManagerEvent(LoginAnalyticsAction.MAGIC_LINK_OPENED, externalProviderName)
                return DeepLinkAction.ScreenBuilderNavigation(
                    listOf(
                        InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                            false,
                            forStack,
                            null,
                            hash,
                            externalProviderName,
                            true
                        )
                    )
                )
            }
        }

        return DeepLinkAction.ScreenBuilderNavigation(emptyList())
    }

    @VisibleForTesting
    protected fun forPasswordlessLogin(uriParams: Bundle?, originalUri: Uri): DeepLinkAction {
        // Applies only to logged-out users. h is required. must_accept_tos and is_hard_account
        // default to false when absent or not the text true; toBoolean ignores case, so True also
        // counts.
        return if (!AuthUtils.isLoggedIn(SharedApplication.context)) {
            val hash = uriParams?.getString("h")
            val mustAcceptTos = uriParams?.getString("must_accept_tos")?.toBoolean() ?: false
            val isHardAccount = uriParams?.getString("is_hard_account")?.toBoolean() ?: false
            if (hash.isNullOrEmpty()) {
                develytics.trackEvent(Event.Deeplink.Error("passwordless", "Bad Link", Feature.Deeplink))
                openWithError(
                    originalUri,
                    getResources().getString(R.string.magic_link_and_login_failure)
                )
                DeepLinkAction.ScreenBuilderNavigation(emptyList())
            } else {
                // is_hard_account only picks the analytics label here, and it is also passed
                // through to the login screen.
                val accountType = if (isHardAccount) "hardAccount" else "softAccount"
                loginAnalytics.trackUrlManagerEvent(LoginAnalyticsAction.PASSWORDLESS_LINK_OPENED, accountType)
                DeepLinkAction.ScreenBuilderNavigation(
                    listOf(
                        InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                            true,
                            nextScreenForPasswordless(),
                            null,
                            hash,
                            mustAcceptTos,
                            isHardAccount
                        )
                    )
                )
            }
        } else {
            openWithError(originalUri)
            DeepLinkAction.ScreenBuilderNavigation(emptyList())
        }
    }

    /**
     * Null by default. Subclasses can return screens to open after passwordless login.
     */
    protected open fun nextScreenForPasswordless(): List<ScreenBuilder>? {
        return null
    }

    /**
     * One-argument overload used for the already-logged-in case.
     */
    private fun openWithError(uri: Uri) {
        openWithError(
            uri,
            SharedApplication.context.getString(R.string.passwordless_user_alredy_logged_in_error)
        )
    }

    companion object {
        /**
         * Shared actions that hold no per-link data. The login action opens the split login screen
         * at the top of whichever activity runs it.
         */
        private val LoginDeeplinkAction = DeepLinkAction.CustomNavigation { activity ->
            InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(false, null, null).openAtTop(activity)
        }
        private val EmptyDeeplinkAction = DeepLinkAction.ScreenBuilderNavigation(emptyList())
    }
}
