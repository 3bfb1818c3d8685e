/*
 * Sealed state for the tag: either a Loading object or Content holding a TagUI.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

/**
 * State for tag
 */
public sealed class TagState {
    public object Loading : TagState()
    public class Content(public val tag: TagUI) : TagState()
}
