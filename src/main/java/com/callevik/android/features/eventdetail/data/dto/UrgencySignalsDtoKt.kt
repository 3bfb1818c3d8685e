package com.callevik.android.features.eventdetail.data.dto
