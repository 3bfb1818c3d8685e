/*
 * Supplies the Develytics component, named CheckoutInterface, that WebInterfaceDevelytics events
 * report under.
 */
package com.callevik.attendee.checkout.utilities

import com.callevik.android.analytics.Develytics

val component: Develytics.Component = object : Develytics.Component {
    override val name = "CheckoutInterface"
}
