package com.callevik.android.language.core.feature

/**
 * Known targets, each identified by its name.
 */
sealed class Target(private val name: String) {
    /**
     * The name is private, so Target instances can only be told apart by type, not by reading the
     * name.
     */
    data object Both : Target("Attendee and Organizer")
    data object Attendee : Target("Attendee")
    data object Organizer : Target("Organizer")
}
