/*
 * Fixes at 100 the number of event sessions requested per load-more page.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

private const val LOAD_MORE_SESSION_PAGE_SIZE = 100
