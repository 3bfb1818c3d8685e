/*
 * Converts an external link into an internal deep link. It reads the first segment of the link's
 * path, picks an internal route and an optional id parameter for it, and rebuilds a URI with the
 * internal scheme and authority. invoke drives the flow: getPathAndParams sorts the link into one
 * of the InternalRouteState outcomes, failures become a Left holding a DeepLinkPreprocessorError,
 * and success becomes a Right holding the built URI. The extensions getPath and getSubPath read
 * the first and second path segments.
 */
package com.callevik.attendee.rebranding.deeplink

import android.net.Uri
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.attendee.rebranding.deeplink.feature.getIdParam
import com.callevik.attendee.rebranding.deeplink.feature.getUUID
import com.callevik.attendee.rebranding.foundation.deeplink.internal.addInternalAuthority
import com.callevik.attendee.rebranding.foundation.deeplink.internal.addInternalScheme
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalRoute
import com.callevik.platform.logger.Logger
import javax.inject.Inject

private const val TAG = "DeepLinkPreprocessor"

/**
 * This class is in place to preprocess external links and transform them into their internal equivalent.
 * Links whose first path segment is not a known route result in an error.
 */
class DeepLinkPreprocessor @Inject constructor(private val logger: Logger) {
    operator fun invoke(externalUri: Uri): Either<DeepLinkPreprocessorError, Uri> {
        logger.d(TAG, "Received $externalUri")

        // Class will create and internal base link for us to route from
        val deepLinkUrlBuilder = Uri.Builder().addInternalScheme().addInternalAuthority()

        val pathAndParams = externalUri.getPathAndParams()

        return when (pathAndParams) {
            is InternalRouteState.InternalIdNotFoundError -> {
                // This error carries only the link's path, which may be null, while the route
                // error below carries the whole link.
                DeepLinkPreprocessorError.DeeplinkIdNotFound(externalUri.path).left()
            }

            is InternalRouteState.InternalRouteError -> {
                DeepLinkPreprocessorError.DeeplinkPathNotFoundError(externalUri.toString()).left()
            }

            is InternalRouteState.InternalRouteSuccess -> {
                // appendEncodedPath adds the route text as it is, without encoding it again.
                deepLinkUrlBuilder.appendEncodedPath(pathAndParams.route)

                val customParams = pathAndParams.params
                // Route params such as id are appended before the link's own query parameters, so
                // a link that also has an id query ends up with two id entries, in that order.
                customParams.map { deepLinkUrlBuilder.appendQueryParameter(it.key, it.value) }

                val externalParams = externalUri.queryParameterNames
                for (param in externalParams) {
                    // getQueryParameter returns the first decoded value of a repeated name, so one
                    // value per name is copied, and appendQueryParameter encodes it again.
                    externalUri.getQueryParameter(param)?.let {
                        deepLinkUrlBuilder.appendQueryParameter(param, it)
                    }
                }

                logger.d(TAG, "Send to process $deepLinkUrlBuilder")
                deepLinkUrlBuilder.build().right()
            }
        }
    }

    private fun Uri.getPathAndParams(): InternalRouteState {
        logger.d(TAG, "Processing path ${path?.getPath()}")
        // A null path matches no branch and ends in InternalRouteError.
        return when (path?.getPath()) {
            "friends-app-invite" -> {
                val route = InternalRoute.FRIENDS_APP_INVITE.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "mytickets" -> {
                // Unlike event and organizer links, a tickets link without an id still succeeds
                // and opens the ticket list.
                val ticketId = this.getIdParam('-')
                if (ticketId != null) {
                    val route = InternalRoute.TICKETS_DETAILS.route
                    val params = mapOf("id" to ticketId)
                    return InternalRouteState.InternalRouteSuccess(route, params)
                } else {
                    val route = InternalRoute.TICKETS.route
                    return InternalRouteState.InternalRouteSuccess(route)
                }
            }
            "it-lists" -> {
                val ticketId = this.getUUID()
                if (ticketId != null) {
                    val route = InternalRoute.GUIDE.route
                    val params = mapOf("id" to ticketId)
                    return InternalRouteState.InternalRouteSuccess(route, params)
                } else {
                    return InternalRouteState.InternalIdNotFoundError
                }
            }
            "event", "e" -> {
                val eventId = this.getIdParam('-')
                if (eventId != null) {
                    val route = InternalRoute.EVENT.route
                    val params = mapOf("id" to eventId)
                    return InternalRouteState.InternalRouteSuccess(route, params)
                } else {
                    return InternalRouteState.InternalIdNotFoundError
                }
            }
            "u" -> {
                val route = InternalRoute.PROFILE.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "profile" -> {
                // Example: /profile/followers has the segments profile and followers, so it routes
                // to the followers screen; a bare /profile has no second segment and is an error.
                val subpath = this.getSubPath()
                if (subpath == "followers") {
                    val route = InternalRoute.PROFILE_FOLLOWERS.route
                    return InternalRouteState.InternalRouteSuccess(route)
                } else {
                    return InternalRouteState.InternalRouteError
                }
            }
            "organizer", "o" -> {
                val organizerId = this.getIdParam('-')
                if (organizerId != null) {
                    val route = InternalRoute.ORGANIZER.route
                    val params = mapOf("id" to organizerId)
                    return InternalRouteState.InternalRouteSuccess(route, params)
                } else {
                    return InternalRouteState.InternalIdNotFoundError
                }
            }
            "f" -> {
                val route = InternalRoute.HOME.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "d" -> {
                val route = InternalRoute.SEARCH_RESULT.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "signin" -> {
                val route = InternalRoute.SIGNIN.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "eventbriteapp", "directory" -> {
                val route = InternalRoute.HOME.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "l" -> {
                // Only that one subpath leads to the invite screen; /l alone or with any other
                // subpath goes home.
                val route = when (this.getSubPath()) {
                    "callevik-updated-app-sg" -> InternalRoute.FRIENDS_APP_INVITE.route
                    else -> InternalRoute.HOME.route
                }
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "resetpassword" -> {
                val route = InternalRoute.RESET_PASSWORD.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "feedback-service" -> {
                val route = InternalRoute.FEEDBACK_SERVICE.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            "x" -> {
                val route = InternalRoute.ONLINE_EVENT.route
                return InternalRouteState.InternalRouteSuccess(route)
            }
            else -> {
                InternalRouteState.InternalRouteError
            }
        }
    }

    /**
     * Takes the text between the first slash and the next one, so /event/abc-123 gives event. A
     * string with no slash is returned whole, and the result is never null despite its type.
     */
    private fun String.getPath(): String? {
        return this.substringAfter("/").substringBefore("/")
    }

    /**
     * Returns the second decoded path segment, or null when the path has fewer than two segments.
     */
    private fun Uri.getSubPath(): String? {
        return if (this.pathSegments.size > 1) {
            this.pathSegments[1]
        } else {
            null
        }
    }

    /**
     * Covers three outcomes: success with a route and params that default to empty, an unknown
     * path, or a known path whose required id is missing. invoke handles each one.
     */
    sealed interface InternalRouteState {
        data object InternalRouteError : InternalRouteState

        data class InternalRouteSuccess(
            val route: String,
            val params: Map<String, String> = emptyMap()
        ) : InternalRouteState

        data object InternalIdNotFoundError : InternalRouteState
    }
}
