/*
 * Raised when a link yields no route, and the message includes the link.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.internal

import android.net.Uri

class MapToInternalUriException(uri: Uri) : Exception("authority is null from Uri: $uri")
