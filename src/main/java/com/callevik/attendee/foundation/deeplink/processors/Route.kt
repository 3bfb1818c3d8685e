package com.callevik.attendee.foundation.deeplink.processors

/**
 * Routes that support deeplinking.
 */
interface Route {

    /**
     * Path of the deeplink this route handles.
     */
    val route: String

}
