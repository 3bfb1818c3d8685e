/*
 * Defines a file-private lambda that does nothing when it is invoked.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

private val NewHierarchyNavbarNoOpClick: () -> Unit = {}
