package com.callevik.android.features.eventdetails.presentation.viewmodel

/**
 * Key for the event id argument.
 */
private const val EVENT_ID = "eventId"

private const val UTM_EXPERIMENT = "utmExperiment"

private const val AFFILIATE_CODE = "affiliateCode"
