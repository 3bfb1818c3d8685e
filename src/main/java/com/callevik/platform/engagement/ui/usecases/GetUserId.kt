package com.callevik.platform.engagement.ui.usecases

/** The signed-in user's id; null when nobody is signed in. */
interface GetUserId {
    operator fun invoke(): String?
}
