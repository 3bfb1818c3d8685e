/*
 * Closed set of action identifiers for user-interest analytics, each a singleton with a name for
 * the Event.Action contract and a separate toString. The nested InterestChanged and
 * InterestCategoryChanged branches let event classes limit, at compile time, which actions they
 * accept.
 */
package com.callevik.android.features.userinterests.domain.analytics

import com.callevik.android.analytics.analytics.Event

@Suppress("ClassName")
sealed class UserInterestsAnalyticsAction : Event.Action {
    data object SaveInterests : UserInterestsAnalyticsAction() {
        override fun toString() = "SaveInterests"
        override val name: String = "SaveInterests"
    }

    data object UnsaveInterests : UserInterestsAnalyticsAction() {
        override fun toString() = "UnsaveInterests"
        override val name: String = "UnsaveInterests"
    }

    data object Close : UserInterestsAnalyticsAction() {
        override fun toString() = "Close"
        /**
         * Here name and toString differ: name is CloseInterests while toString gives Close.
         */
        override val name: String = "CloseInterests"
    }

    sealed class InterestChanged: UserInterestsAnalyticsAction() {
        data object Selected : InterestChanged() {
            override fun toString() = "Selected"
            override val name: String = "InterestSelected"
        }

        data object Deselected : InterestChanged() {
            override fun toString() = "Deselected"
            override val name: String = "InterestDeselected"
        }
    }

    sealed class InterestCategoryChanged: UserInterestsAnalyticsAction() {
        /**
         * Both branches have a Selected object that prints as Selected, so only name tells them
         * apart.
         */
        data object Selected : InterestCategoryChanged() {
            override fun toString() = "Selected"
            override val name: String = "InterestCategorySelected"
        }

        data object Deselected : InterestCategoryChanged() {
            override fun toString() = "Deselected"
            override val name: String = "InterestCategoryDeselected"
        }
    }
}
