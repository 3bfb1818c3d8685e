package com.callevik.legacy.models.destination

/**
 * The destination API's profiles and tags are the models of the profile and eventTag packages;
 * the destination code names them from here.
 */
typealias DestinationProfile = com.callevik.legacy.models.profile.DestinationProfile

typealias DestinationTag = com.callevik.legacy.models.eventTag.DestinationTag
