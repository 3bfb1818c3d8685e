/*
 * URL constants used by the settings screen's rate, feedback and help rows, where SUPPORT_URL
 * takes two format arguments.
 */
package com.callevik.attendee.user

const val FEEDBACK_FORM_URL = "https://forms.example/feedback/viewform?usp=sf_link"

const val SUPPORT_URL = "https://www.ticketsite%s.example/support/articleredirect?anum=11001&lg=%s"

const val RATE_URL = "market://details?id=com.callevik.attendee"
