/*
 * Turns login-flow actions into analytics events. Each track method wraps an action and an
 * optional label in a LoginAnalyticsEvent under its own fixed category and sends it through
 * Analytics. Only trackEvent also reports successful logins and signups to the experiment logger,
 * and it does so after the analytics event has been sent. trackScreen sends a screen with the
 * given id and no parameters, and no state is kept between calls.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.legacy.common.analytics.AnalyticsLabel
import javax.inject.Inject

/**
 * Helper class for event-based login analytics.
 */
class LoginAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val experimentLogger: ExperimentLogger
) {

    fun trackEvent(
        action: LoginAnalyticsAction,
        label: String? = null
    ) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = LoginAnalyticsCategory,
                action = action,
                label = label
            )
        )

        // Login success is matched against AnalyticsLabel.SUCCESS.value, while the signup branch
        // compares with the literal "success". Both report LOGIN_SUCCESS, and a signup adds
        // action=accountCreated as client data so the two can be told apart. Any other action or
        // label, a null label included, sends nothing to the experiment logger.
        if (action == LoginAnalyticsAction.LOGIN && label == AnalyticsLabel.SUCCESS.value) {
            experimentLogger(LoginExperimentAction.LOGIN_SUCCESS.value)
        } else if (action == LoginAnalyticsAction.SIGNUP && label == "success") {
            val clientData = mapOf("action" to "accountCreated")
            experimentLogger(LoginExperimentAction.LOGIN_SUCCESS.value, clientData)
        }
    }

    /**
     * Unlike most track methods, label has no default here or in trackMagicLinkEvent, so callers
     * must pass it, though null is accepted.
     */
    fun trackUrlManagerEvent(
        action: LoginAnalyticsAction,
        label: String?
    ) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = URLMANAGERAnalyticsCategory,
                action = action,
                label = label
            )
        )
    }

    fun trackEmailSentEvent(action: LoginAnalyticsAction, label: String? = null) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = EmailSentAnalyticsCategory,
                action = action,
                label = label
            )
        )
    }

    fun trackPasswordlessLinkEvent(
        action: LoginAnalyticsAction,
        label: String? = null
    ) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = PasswordlessLinkAnalyticsCategory,
                action = action,
                label = label
            )
        )
    }

    fun trackPasswordlessDrawerEvent(
        action: LoginAnalyticsAction,
        label: String? = null
    ) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = PasswordlessDrawerAnalyticsCategory,
                action = action,
                label = label
            )
        )
    }

    fun trackMagicLinkEvent(
        action: LoginAnalyticsAction,
        label: String?
    ) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = MagicLinkAnalyticsCategory,
                action = action,
                label = label
            )
        )
    }

    fun trackResetPasswordEvent(
        action: LoginAnalyticsAction,
        label: String? = null
    ) {
        analytics.trackEvent(
            LoginAnalyticsEvent(
                category = ResetPasswordAnalyticsCategory,
                action = action,
                label = label
            )
        )
    }

    fun trackScreen(screen: String) {
        // A new anonymous Screen is built per call, taking the given string as its id and
        // returning an empty parameter list.
        analytics.trackScreen(object : Analytics.Screen {
            override val id: String = screen

            override fun params(): List<Param> = emptyList()
        })
    }
}
