/*
 * Wraps a checkout URL string in a value class whose toString gives back the raw string.
 */
package com.callevik.integrations.checkout.model

@JvmInline
value class CheckoutUrl(val url: String) {
    override fun toString(): String = url
}
