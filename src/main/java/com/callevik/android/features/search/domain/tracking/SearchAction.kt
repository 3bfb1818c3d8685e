/*
 * Enumerates the search analytics actions as singletons of a sealed Event.Action hierarchy, each
 * carrying a fixed name string. Because the class is sealed, every subclass is declared here, and
 * exhaustive when expressions over SearchAction must cover each object.
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.analytics.analytics.Event

sealed class SearchAction : Event.Action {

    object SearchFiltersTap : SearchAction() {
        override val name = "SearchFiltersTap"
    }

    object SearchDateTap : SearchAction() {
        override val name = "SearchDateTap"
    }

    /**
     * Screen-view names contain a space, unlike the tap and submit names.
     */
    object ScreenViewSearch : SearchAction() {
        override val name = "ScreenView Search"
    }

    object ScreenViewSearchFilter : SearchAction() {
        override val name = "ScreenView SearchFilter"
    }

    object ScreenViewSearchResults : SearchAction() {
        override val name = "ScreenView SearchResults"
    }

    object ScreenViewDatePicker : SearchAction() {
        override val name = "ScreenView DatePicker"
    }

    object SearchSubmit : SearchAction() {
        override val name = "SearchSubmit"
    }

    object RunSearch : SearchAction() {
        override val name = "RunSearch"
    }

    object ViewEvent : SearchAction() {
        override val name = "ViewEvent"
    }

    /**
     * Reported as Share, not under the object's own name.
     */
    object ShareEvent : SearchAction() {
        override val name = "Share"
    }

    /**
     * Reported names QuickTagRemove and QuickTagApply differ from the object names.
     */
    object QuickFilterUnSelected : SearchAction() {
        override val name = "QuickTagRemove"
    }

    object QuickFilterSelected : SearchAction() {
        override val name = "QuickTagApply"
    }

}
