/*
 * Builds the order changes route from deep-link bundle values.
 */
package com.callevik.attendee.rebranding.order.changes

import android.net.Uri
import android.os.Bundle

class OrderChangesParams
{
    companion object {
        /**
         * Produces the ChangeProcess path with id, canTransfer and canChange query values; a
         * missing id becomes an empty value and a missing or null flag becomes false.
         */
        operator fun invoke(bundle: Bundle): String {
            return Uri.Builder().run {
                appendPath("ChangeProcess")
                appendQueryParameter("id", bundle.getString("id") ?: "")
                appendQueryParameter("canTransfer", bundle.getString("canTransfer", "false"))
                appendQueryParameter("canChange", bundle.getString("canChange", "false"))
                    build()
            }.toString()
        }
    }
}
