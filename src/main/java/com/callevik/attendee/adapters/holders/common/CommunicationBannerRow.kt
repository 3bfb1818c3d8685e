package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow
import com.callevik.shared.utilities.Analytics

/**
 * Holds our communication banner URL Actions
 *
 */
class CommunicationBannerRow(val category: Analytics.GACategory, val url: ArticleURL) :
    BaseRow(CommunicationBannerHolder.newInstance)
