package com.callevik.android.integrations.sentry

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.User
import com.callevik.android.configuration.domain.GetPhoneInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sentry implementation for the Develytics interface.
 * Contexts are used to send extra information (for example, phone info or custom sections).
 * Breadcrumbs are used as written or debug messages to be sent only if an error is caused. (for example, log a change of screen)
 */
class Sentry(
    private val getPhoneInfo: GetPhoneInfo,
    getBuildType: GetBuildType,
    coroutineScope: CoroutineScope,
    private val sentryWrapper: SentryWrapper,
) : Develytics {

    /**
     * The SDK must be initialised before any scope is configured, so this call runs synchronously
     * first.
     */
    init {
        sentryWrapper.init(getBuildType())
        // Phone info is attached later on the given scope, so events sent right after construction
        // may lack the phone context.
        coroutineScope.launch {
            sentryWrapper.configureScopes(getPhoneInfo())
        }
    }

    /**
     * Tracks events as breadcrumbs into Sentry for further debugging
     */
    override fun trackEvent(event: Develytics.Event) {
        // Produces, for example, "Reviews - network - Load: timeout". Breadcrumbs are only sent
        // with a later captured event.
        val message = "${event.component.name} - ${event.category} - ${event.name}: ${event.info}"
        sentryWrapper.addBreadcrumb(message)
    }

    /**
     * Tracks errors into Sentry as a breadcrumb, then captures the throwable if present,
     * otherwise the message itself.
     */
    override fun trackError(error: Develytics.Error) {
        val message = "${error.component.name} - ${error.category} - ${error.name}: ${error.info}"
        // The breadcrumb is added before capturing so that it is attached to the event captured
        // next.
        sentryWrapper.addBreadcrumb(message)
        // A throwable takes precedence. The message is captured only when there is no throwable.
        error.throwable
            ?.let { sentryWrapper.captureException(it) }
            ?: sentryWrapper.captureMessage(message)
    }

    override fun setUser(user: User?) {
        // A null user is passed through as null, which clears the user on the Sentry scope.
        val sentryUser = user?.let {
            io.sentry.protocol.User().apply {
                email = it.email
                id = it.id
            }
        }
        sentryWrapper.setUser(sentryUser)
    }

    override fun setSection(section: String, data: Map<String, String>) {
        sentryWrapper.setSection(section, data)
    }
}
