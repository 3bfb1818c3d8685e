package com.callevik.android.features.socialgraph.core.domain.model

/** Outcome of a connect attempt, shown to the user once the request returns. */
enum class ConnectResult {
    SEND_FOLLOW_REQUEST_SUCCESS,
    SEND_FOLLOW_REQUEST_ERROR,
    ACCEPT_FOLLOW_REQUEST_SUCCESS,
    ACCEPT_FOLLOW_REQUEST_ERROR,
}
