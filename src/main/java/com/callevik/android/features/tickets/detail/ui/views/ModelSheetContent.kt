/*
 * Defines exactly two values, SHARE and QUESTIONS, visible only inside this module.
 */
package com.callevik.android.features.tickets.detail.ui.views

internal enum class ModelSheetContent { SHARE, QUESTIONS }
