/*
 * Lists which action, if any, a header button triggers.
 */
package com.callevik.android.features.truefeed.presentation.ui.models

enum class HeaderButtonAction {
    NONE,
    USER_INTERESTS,
}
