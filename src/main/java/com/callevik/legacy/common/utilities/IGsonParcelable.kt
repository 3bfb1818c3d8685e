package com.callevik.legacy.common.utilities

import android.os.Parcelable

/**
 * The IGsonParcelable interface is used to indicate that a producers of this interface can clone a correct
 * instance of itself.
 */
interface IGsonParcelable : Parcelable {
    /**
     * InstanceStateManager assigns the result of this call to the field in place of the instance
     * restored from the bundle.
     */
    fun <T : IGsonParcelable> clonewithGson(): T
}
