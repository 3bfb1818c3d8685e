package com.callevik.android.features.socialgraph.core.data.api.datasource
