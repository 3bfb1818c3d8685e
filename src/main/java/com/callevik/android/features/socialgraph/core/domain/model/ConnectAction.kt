package com.callevik.android.features.socialgraph.core.domain.model

/** What the signed-in user can do next towards another user of the social graph. */
enum class ConnectAction {
    SEND_FOLLOW_REQUEST,
    ACCEPT_FOLLOW_REQUEST,
    FOLLOW_BACK,
}
