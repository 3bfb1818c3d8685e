package com.callevik.android.features.eventdetail.data.api.datasource
