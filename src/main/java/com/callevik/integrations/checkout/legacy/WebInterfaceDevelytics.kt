/*
 * Provides a single anonymous Develytics component, held in a top-level val, whose name is the
 * fixed string CheckoutInterface.
 */
package com.callevik.integrations.checkout.legacy

import com.callevik.android.analytics.Develytics

val component: Develytics.Component = object : Develytics.Component {
    override val name = "CheckoutInterface"
}
