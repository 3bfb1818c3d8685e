// PROBE (temporary): stands for com/callevik/attendee/legacy/deeplink/AttendeeDeepLinkActivity.kt until its part lands
package com.callevik.attendee.legacy.deeplink

import androidx.appcompat.app.AppCompatActivity

class AttendeeDeepLinkActivity : AppCompatActivity()
