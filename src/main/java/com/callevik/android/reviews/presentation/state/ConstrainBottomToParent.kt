/*
 * Singleton constraint block that links a composable's bottom edge to its ConstraintLayout
 * parent's bottom.
 */
package com.callevik.android.reviews.presentation.state

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
