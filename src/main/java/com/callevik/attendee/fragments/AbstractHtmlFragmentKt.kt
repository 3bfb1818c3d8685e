/*
 * Names the bundled template asset and the placeholder the HTML fragment replaces.
 */
@file:JvmName("AbstractHtmlFragmentKt")

package com.callevik.attendee.fragments

internal const val HTML_TEMPLATE_FILENAME = "defaultTemplate.html"

internal const val HTML_DESCRIPTION_PLACEHOLDER = "{{event_description}}"
