/*
 * Event description that is either absent or carries its text.
 */
package com.callevik.android.features.eventdetails.presentation.views

internal sealed class Description {
    object NoDescription : Description()
    class HasDescription(val text: String) : Description()
}
