/*
 * Models each kind of row the settings list can show as a sealed hierarchy that wraps a
 * Preference. Individual rows pair a status value with a callback that takes the same type, and
 * Toggable fixes that type to Boolean. Category, icon, exclusive-list and actionable rows sit
 * beside the individual rows, and the mapper picks a view for each row by its subtype.
 */
package com.callevik.android.features.settings.presentation.models

import kotlinx.collections.immutable.ImmutableList

// Yields null typed as T; the erased cast performs no runtime null check.
@Suppress("UNCHECKED_CAST")
private fun <T> unset(): T = null as T

sealed class PreferenceState(
    val preference: Preference
) {

    /**
     * T ties status to onClick, so a row hands a new value of its own type back through the
     * callback.
     */
    sealed class Individual<T>(
        preference: Preference,
        val status: T,
        val onClick: (T) -> Unit
    ) : PreferenceState(
        preference = preference
    ) {
        class WithIcon<T> protected constructor() : Individual<T>(unset(), unset(), unset()) {
            val base: Individual<T> = unset()
            val icon: Int = 0
        }


        sealed class Toggable(
            preference: Preference,
            status: Boolean,
            onClick: (Boolean) -> Unit
        ) : Individual<Boolean>(
            preference = preference,
            status = status,
            onClick = onClick
        ) {

            class CheckboxPreference protected constructor() : Toggable(unset(), false, unset())

            class RadioPreference protected constructor() : Toggable(unset(), false, unset())

            class SwitchPreference(
                preference: Preference,
                status: Boolean,
                onClick: (Boolean) -> Unit
            ) : Toggable(preference, status, onClick)
        }

        /**
         * onSet is also passed up as onClick, so both names refer to the same function, which
         * receives the new text.
         */
        class StringPreference(
            preference: Preference,
            status: String,
            val onSet: (String) -> Unit
        ) : Individual<String>(preference, status, onSet)
    }

    class WithIcon protected constructor() : PreferenceState(unset()) {
        val icon: Int = 0
    }

    class Category(preference: Preference) : PreferenceState(preference)

    class ExclusiveListPreference protected constructor() :
        PreferenceState(
            preference = unset()
        ) {
        val options: ImmutableList<Individual.Toggable.RadioPreference> = unset()
        val icon: Int = 0
        val description: String = unset()
    }

    class Actionable(
        preference: Preference,
        private val onClick: () -> Unit
    ) : PreferenceState(
        preference = preference
    )
}
