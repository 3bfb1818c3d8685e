/*
 * Models a deeplink's referrer as either a string or none.
 */
package com.callevik.deeplinks

sealed class Referrer {
    class HasReferrer(val referrer: String) : Referrer()

    data object NoReferrer : Referrer()
}
