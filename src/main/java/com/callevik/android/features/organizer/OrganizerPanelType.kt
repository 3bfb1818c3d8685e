package com.callevik.android.features.organizer

/**
 * Enum class `OrganizerPanelType` represents the types of organizer panels.
 */
enum class OrganizerPanelType { COMPACT, PANEL }
