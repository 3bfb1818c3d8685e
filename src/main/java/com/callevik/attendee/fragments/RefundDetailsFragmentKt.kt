package com.callevik.attendee.fragments
