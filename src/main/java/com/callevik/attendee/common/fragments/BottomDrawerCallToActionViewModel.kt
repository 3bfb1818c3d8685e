/*
 * Holds the icon, texts and callbacks the call-to-action bottom sheet displays and invokes.
 */
package com.callevik.attendee.common.fragments

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel

class BottomDrawerCallToActionViewModel(
    @DrawableRes val icon: Int,
    val message: String,
    val buttonText: String,
    val onDismiss: () -> Unit = {},
    val buttonAction: () -> Unit
) : ViewModel()
