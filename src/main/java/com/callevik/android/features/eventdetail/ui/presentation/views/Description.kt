/*
 * A description is either absent or present with its text, so a when over it covers both cases.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class Description {

    object NoDescription : Description()

    class HasDescription(val text: String) : Description()
}
