package com.callevik.legacy.common.eventbus

//indicates that a change has been made to an event
class EventChange
