package com.callevik.attendee.components

private const val DEFAULT_REQUIRED_TITLE_MARGIN = 36

private const val DEFAULT_ARROW_MARGIN = 24

private const val DEFAULT_MARGIN_TABS_COLLAPSED = 16

private const val TABS_MARGIN_MAGIC = 1f

private const val COLLAPSED_TABS_MARGIN_MAGIC = 0.8f

private const val DEFAULT_COLLAPSED_TEXT_SIZE = 24
