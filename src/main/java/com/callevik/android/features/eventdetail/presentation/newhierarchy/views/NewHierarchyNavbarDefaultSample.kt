/*
 * Sample that renders NewHierarchyNavbar with every parameter at its default.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable

@Composable
@Suppress("UnusedPrivateMember")
fun NewHierarchyNavbarDefaultSample() {
    NewHierarchyNavbar()
}
