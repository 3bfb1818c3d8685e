/*
 * Routes crash logging to Sentry: init starts the SDK with the build type as environment, the
 * setters enrich the shared scope, and log calls add breadcrumbs or report errors.
 */
package com.callevik.shared.log

import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.networking.launchInBackground
import com.callevik.shared.activities.SharedApplication

import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

/**
 * Class to abstract out all Sentry logging behind a strategy.
 */
class SentryStrategy : CrashLogStrategy() {

    override fun init(application: SharedApplication, buildType: String) {
        SentryAndroid.init(application) { options ->
            options.environment = buildType
        }

        // Phone details are collected in the background and added to the scope once ready, after
        // init has started Sentry.
        launchInBackground {
            val phoneInfo = application.getPhoneInfo()
            Sentry.configureScope { scope ->
                scope.setContexts("Phone info", phoneInfo)
            }
        }
    }

    override fun setSection(sectionName: String, data: Map<String, String>) {
        Sentry.configureScope { scope ->
            scope.setContexts(sectionName, data)
        }
    }

    override fun setUser(userProfile: UserProfile?) {
        // A null profile clears the user so later events carry no identity.
        if (userProfile == null) {
            Sentry.setUser(null)
        } else {
            val sentryUser = User()
            sentryUser.email = userProfile.email
            sentryUser.id = userProfile.id
            Sentry.setUser(sentryUser)
        }
    }

    override fun log(message: String) {
        Sentry.addBreadcrumb(message)
    }

    /**
     * The message always becomes a breadcrumb; a throwable is captured as an exception, otherwise
     * the message itself is reported at error level.
     */
    override fun logError(message: String, throwable: Throwable?) {
        Sentry.addBreadcrumb(message)
        if (throwable != null) {
            Sentry.captureException(throwable, message)
        } else {
            Sentry.captureMessage(message, SentryLevel.ERROR)
        }
    }
}
