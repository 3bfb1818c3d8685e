package com.callevik.attendee.common.holders

/** Marker interface to identify Rows that represent error/loading/empty states in Adapters */

interface StateRow
