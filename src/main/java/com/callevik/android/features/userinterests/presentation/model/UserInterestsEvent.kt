/*
 * Defines the user interests events: loading interests, toggling a category or subcategory through
 * SelectionType, saving, closing and retrying.
 */
package com.callevik.android.features.userinterests.presentation.model

import com.callevik.android.shared.presentation.Event

internal sealed class UserInterestsEvent : Event {
    object GetUserInterests : UserInterestsEvent()
    data class SelectUserInterestCategory(val selectionType: SelectionType) : UserInterestsEvent()
    object OnSaveClicked : UserInterestsEvent()
    object OnCloseClicked : UserInterestsEvent()
    object Retry : UserInterestsEvent()
}
