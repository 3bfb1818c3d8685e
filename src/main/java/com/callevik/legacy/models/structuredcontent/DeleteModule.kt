/*
 * Wraps one Module and gives it value equality, a hash and a readable string, plus a Parcelable
 * CREATOR built by GsonParcelable.Creator for this class.
 */
package com.callevik.legacy.models.structuredcontent

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable

class DeleteModule : GsonParcelable() {

    private var module: Module? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteModule) return false

        if (module != other.module) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode() on a nullable returns 0 for a null module, so two empty wrappers are
        // equal and hash alike.
        return module.hashCode()
    }

    override fun toString(): String {
        return "DeleteModule(module=$module)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(DeleteModule::class.java)
    }

}
