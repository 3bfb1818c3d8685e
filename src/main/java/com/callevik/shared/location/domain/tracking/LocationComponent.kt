/*
 * Declares a singleton Develytics component named Location; every reference uses the same object
 * instance.
 */
package com.callevik.shared.location.domain.tracking

import com.callevik.android.analytics.Develytics

object LocationComponent : Develytics.Component {
    override val name = "Location"
}
