/*
 * A parcelable view state that wraps a single Country and takes its equality, hash and string form
 * from that Country alone; CREATOR delegates to GsonParcelable.Creator.
 */
package com.callevik.legacy.models.checkout

import android.os.Parcelable
import com.callevik.legacy.models.common.Country
import com.callevik.legacy.models.network.GsonParcelable

class CheckoutSettingsViewState() : GsonParcelable() {

    /**
     * Has no annotation and no default, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException until it is assigned.
     */
    private lateinit var internalCountry: Country

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutSettingsViewState) return false
        if (internalCountry != other.internalCountry) return false
        return true
    }

    override fun hashCode(): Int {
        return internalCountry.hashCode()
    }

    override fun toString(): String {
        return "CheckoutSettingsViewState(internalCountry=$internalCountry)"
    }


    companion object {
        @Suppress("CanBePrimaryConstructorProperty")
        @JvmField
        val CREATOR: Parcelable.Creator<*> =  com.callevik.legacy.models.network.GsonParcelable.Creator(CheckoutSettingsViewState::class.java)
    }
}
