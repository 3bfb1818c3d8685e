/*
 * Defines the shared component, named "CheckoutInterface", that every WebInterfaceDevelytics event
 * passes to its base.
 */
@file:JvmName("WebInterfaceDevelyticsKt")

package com.callevik.attendee.legacy.checkout.utilities

import com.callevik.android.analytics.Develytics

val component: Develytics.Component = object : Develytics.Component {
    private val name: String = "CheckoutInterface"

    override fun getName(): String {
        return name
    }
}
