/*
 * Tells whether a deeplink came from a push, keeping its URI.
 */
package com.callevik.deeplinks

import java.net.URI

sealed class DeeplinkSource {

    data object Other : DeeplinkSource()

    class Push(val url: URI) : DeeplinkSource()
}
