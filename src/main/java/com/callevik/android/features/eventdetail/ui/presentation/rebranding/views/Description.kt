/*
 * Event description text: NoDescription carries an empty string, while HasDescription carries the
 * given text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class Description(val text: String) {
    data object NoDescription : Description("")
    class HasDescription(text: String) : Description(text)
}
