package com.callevik.attendee.deeplink.utils
