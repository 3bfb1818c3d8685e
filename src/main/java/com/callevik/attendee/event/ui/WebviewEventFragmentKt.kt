package com.callevik.attendee.event.ui
