/*
 * Models reportable events as a sealed hierarchy in which each branch fixes the scope string.
 * Deeplink events use the URI as their name and build their info text from the outcome and the
 * origin.
 */
package com.callevik.android.analytics.develytics

import com.callevik.android.language.core.feature.Feature

sealed class Event(val name: String, val scope: String, val feature: Feature, val info: String) {

    open class PushNotification(info: String) :
        Event("PushNotification", "push-notifications", Feature.PushNotifications, info)

    sealed class Deeplink(uri: String, feature: Feature, info: String) :
        Event(uri, "deeplink", feature, info) {
        /**
         * With origin "push", info becomes "not-handled (push link)"; Handled builds "handled
         * (push link)" the same way.
         */
        open class NotHandled(
            uri: String,
            origin: String,
            feature: Feature,
        ) : Deeplink(uri, feature, "not-handled ($origin link)")

        open class Handled(uri: String, origin: String, feature: Feature) :
            Deeplink(uri, feature, "handled ($origin link)")

        open class Error(uri: String, info: String, feature: Feature) : Deeplink(uri, feature, info)
    }

    open class UseCase(name: String, feature: Feature, info: String) : Event(name, "usecase", feature, info)
}
