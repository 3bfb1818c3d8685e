/*
 * Empty marker type for effects that are routed to analytics handling.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.contract

@Suppress("EmptyClassBlock")
interface Analytics
