/*
 * Gives the remote image component the name "RemoteImage" under the Develytics component
 * interface.
 */
package com.callevik.android.ui.image

import com.callevik.android.analytics.Develytics

object RemoteImageComponent : Develytics.Component {
    override val name = "RemoteImage"
}
