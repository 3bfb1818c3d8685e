package com.callevik.attendee.fragments

/**
 * Key for the profile under which this fragment's instance state is stored.
 */
private const val PROFILE = "profile"
