/*
 * Carries the icon, texts and callbacks the bottom sheet shows; onDismiss defaults to doing
 * nothing.
 */
package com.callevik.attendee.legacy.common.fragments

import androidx.lifecycle.ViewModel

class BottomDrawerCallToActionViewModel(
    val icon: Int,
    val message: String,
    val buttonText: String,
    val onDismiss: () -> Unit = {},
    val buttonAction: () -> Unit
) : ViewModel()
