/*
 * Declares a single file-private string constant, FORM_URL, set to "organizerId".
 */
package com.callevik.attendee.legacy.feedback

private const val FORM_URL = "organizerId"
