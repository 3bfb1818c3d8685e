/*
 * Sealed type with two cases: the stateless Guest singleton, or a User with a name and an optional
 * image.
 */
package com.callevik.android.features.truefeed.domain.model.user

import com.callevik.android.language.core.image.ImageResource

sealed class UserInfo {

    object Guest : UserInfo()

    data class User(
        val displayName: String,
        val image: ImageResource?
    ) : UserInfo()
}
