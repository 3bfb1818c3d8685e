/*
 * Classifies errors into a closed set of kinds. Each subclass fixes the scope string it passes to
 * the shared base, along with the name, feature, free-form info and an optional cause. Because the
 * base is sealed, a when over Error can cover every kind without an else branch.
 */
package com.callevik.android.analytics.develytics

import com.callevik.android.language.core.feature.Feature

/**
 * Callers never set scope; each subclass supplies its own constant, such as "network" or
 * "parsing".
 */
sealed class Error(
    val name: String,
    val scope: String,
    val info: String,
    val feature: Feature,
    val throwable: Throwable?,
) {

    class InvalidResponse(name: String, feature: Feature, info: String = "", throwable: Throwable? = null) :
        Error(name, "invalid_response", info, feature, throwable)

    class Network(name: String, feature: Feature, info: String = "", throwable: Throwable? = null) :
        Error(name, "network", info, feature, throwable)

    class Parsing(name: String, feature: Feature, info: String = "", throwable: Throwable? = null) :
        Error(name, "parsing", info, feature, throwable)

    class Authentication(
        name: String,
        feature: Feature,
        info: String = "",
        throwable: Throwable? = null,
    ) : Error(name, "authentication", info, feature, throwable)

    class Authorization(
        name: String,
        feature: Feature,
        info: String = "",
        throwable: Throwable? = null,
    ) : Error(name, "authorization", info, feature, throwable)

    class UnexpectedNull(name: String, feature: Feature, info: String = "", throwable: Throwable? = null) :
        Error(name, "unexpected_null", info, feature, throwable)

    class Unknown(name: String, feature: Feature, info: String = "", throwable: Throwable? = null) :
        Error(name, "unknown", info, feature, throwable)

    class Rendering(name: String, feature: Feature, info: String = "", throwable: Throwable? = null) :
        Error(name, "rendering", info, feature, throwable)

    /**
     * Unlike every other kind, Deeplink has no defaults, so callers must pass info and throwable
     * explicitly, even when throwable is null.
     */
    class Deeplink(name: String, feature: Feature, info: String, throwable: Throwable?) :
        Error(name, "deeplink", info, feature, throwable)
}
