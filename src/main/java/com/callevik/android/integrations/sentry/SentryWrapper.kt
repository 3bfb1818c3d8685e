/*
 * Passes calls straight through to the global Sentry SDK and keeps the DSN and context needed for
 * setup. The Sentry tracker calls init from its constructor and then configureScopes from a
 * coroutine, before any breadcrumbs or captures.
 */
package com.callevik.android.integrations.sentry

import android.content.Context
import com.callevik.android.configuration.model.PhoneInfo
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

class SentryWrapper(private val context: Context, private val dsn: String) {

    fun init(environment: String) {
        SentryAndroid.init(context) { options ->
            options.environment = environment
            options.dsn = dsn
        }
    }

    fun configureScopes(phoneInfo: PhoneInfo) {
        io.sentry.Sentry.configureScope {
            // The whole PhoneInfo object is stored under the fixed "Phone info" context key.
            it.setContexts("Phone info", phoneInfo)
        }
    }

    fun addBreadcrumb(event: String) {
        io.sentry.Sentry.addBreadcrumb(event)
    }

    fun captureException(throwable: Throwable) {
        io.sentry.Sentry.captureException(throwable)
    }

    fun captureMessage(error: String) {
        // Errors that have no throwable are reported at DEBUG level, not the SDK's default error
        // level.
        io.sentry.Sentry.captureMessage(error, SentryLevel.DEBUG)
    }

    fun setUser(sentryUser: User?) {
        io.sentry.Sentry.setUser(sentryUser)
    }

    fun setSection(section: String, data: Map<String, String>) {
        io.sentry.Sentry.configureScope {
            // Each section name becomes its own context key on the shared scope.
            it.setContexts(section, data)
        }
    }
}
