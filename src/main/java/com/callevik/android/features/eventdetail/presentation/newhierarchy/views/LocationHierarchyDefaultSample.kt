/*
 * Sample that renders LocationHierarchy with every parameter left at its default.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable

@Composable
@Suppress("UnusedPrivateMember")
fun LocationHierarchyDefaultSample() {
    LocationHierarchy()
}
