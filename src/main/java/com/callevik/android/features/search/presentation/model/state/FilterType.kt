/*
 * Names the three filter groups: category, event type and language.
 */
package com.callevik.android.features.search.presentation.model.state

enum class FilterType {
    CATEGORY,
    TYPE,
    LANGUAGE
}
