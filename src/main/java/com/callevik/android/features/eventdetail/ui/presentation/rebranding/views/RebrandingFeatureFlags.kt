/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

class RebrandingFeatureFlags
