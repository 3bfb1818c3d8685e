/*
 * Holds one event action: label, click handler, optional icon, overflow defaulting to true.
 */
package com.callevik.android.ui.cards

class EventAction(val text: String, val overflow: Boolean = true, val icon: Int? = null, val onClick: () -> Unit)
