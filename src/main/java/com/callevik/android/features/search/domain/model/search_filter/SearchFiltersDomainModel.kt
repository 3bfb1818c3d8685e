/*
 * Models search filters as one list whose entries come from a sealed hierarchy, each with a
 * display name, a selection flag and an id. Category and type entries also carry a tag. Date
 * choices are fixed singletons plus a custom range holding start and end strings, and the mapping
 * functions in this package branch on the flag and the concrete subtype.
 */
package com.callevik.android.features.search.domain.model.search_filter

/**
 * The list may mix every filter kind, and later counting and date lookup scan it front to back in
 * the given order.
 */
internal class SearchFiltersDomainModel(
    val filters: List<SearchFilterDomainModel>,
) {

    sealed class SearchFilterDomainModel(
        open val name: String,
        open val isSelected: Boolean,
        open val id: String,
    ) {

        class EventCategory(
            override val name: String,
            override val isSelected: Boolean,
            override val id: String,
            val tag: String,
        ) : SearchFilterDomainModel(
            name,
            isSelected,
            id,
        )

        class EventType(
            override val name: String,
            override val isSelected: Boolean,
            override val id: String,
            val tag: String,
        ) : SearchFilterDomainModel(
            name,
            isSelected,
            id,
        )

        class Price(
            override val name: String,
            override val isSelected: Boolean,
            override val id: String,
        ) : SearchFilterDomainModel(
            name,
            isSelected,
            id,
        )

        class Language(
            override val name: String,
            override val isSelected: Boolean,
            override val id: String,
        ) : SearchFilterDomainModel(
            name,
            isSelected,
            id,
        )

        /**
         * Each preset date is an object, so there is one shared instance per choice, and its
         * constructor call fixes isSelected at false instead of taking it as a parameter.
         */
        sealed class Date(
            override val name: String,
            override val isSelected: Boolean,
            override val id: String,
        ) : SearchFilterDomainModel(name, isSelected, id) {
            object Anytime : Date(
                name = "anytime",
                isSelected = false,
                id = "anytime",
            )

            object Today : Date(
                name = "today",
                isSelected = false,
                id = "today",
            )

            object Tomorrow : Date(
                name = "tomorrow",
                isSelected = false,
                id = "tomorrow",
            )

            object ThisWeek : Date(
                name = "this week",
                isSelected = false,
                id = "this_week",
            )

            object ThisWeekend : Date(
                name = "this weekend",
                isSelected = false,
                id = "this_weekend",
            )

            /**
             * Unlike the presets this is a class, so each range is a new instance that callers
             * must match by type rather than by equality, and every instance reports the same id.
             */
            class CustomDate(
                val start: String,
                val end: String,
            ) : Date(
                name = "custom date",
                isSelected = false,
                id = "custom_date",
            )
        }
    }
}
