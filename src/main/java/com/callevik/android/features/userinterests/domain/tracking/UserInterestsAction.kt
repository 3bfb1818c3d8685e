/*
 * Names the analytics actions a user can take on the interests screen.
 */
package com.callevik.android.features.userinterests.domain.tracking

import com.callevik.android.analytics.analytics.Event

/**
 * Each action is a singleton whose name is a fixed string that matches its object name, so it can
 * be passed directly as an Event's action.
 */
sealed class UserInterestsAction : Event.Action {
    object InterestSelected : UserInterestsAction() {
        override val name = "InterestSelected"
    }

    object InterestDeselected : UserInterestsAction() {
        override val name = "InterestDeselected"
    }

    object SaveInterests : UserInterestsAction() {
        override val name = "SaveInterests"
    }

    object UnsaveInterests : UserInterestsAction() {
        override val name = "UnsaveInterests"
    }

    object CloseInterests : UserInterestsAction() {
        override val name = "CloseInterests"
    }
}
