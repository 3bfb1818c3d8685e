/*
 * A row holding one reassignable Friend, displayed through FriendHolder's factory.
 */
package com.callevik.attendee.adapters.holders.event

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.friend.Friend

class FriendRow(var friend: Friend) : BaseRow(FriendHolder.newInstance)
