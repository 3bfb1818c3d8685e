/*
 * Lists the actions a header button can trigger; NONE means no action.
 */
package com.callevik.android.features.truefeed.presentation.views.models

enum class HeaderButtonAction {
    NONE,
    USER_INTERESTS,
}
