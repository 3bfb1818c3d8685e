package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Number of sessions requested per load-more page.
 */
const val LOAD_MORE_SESSION_PAGE_SIZE = 10
