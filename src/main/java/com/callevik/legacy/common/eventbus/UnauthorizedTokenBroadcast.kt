package com.callevik.legacy.common.eventbus

/**
 * Used to indicate a user's token has expired when getting some data
 */
class UnauthorizedTokenBroadcast
