/*
 * Parcelable saved state for a view that keeps its children's states as a SparseArray, next to the
 * state of its superclass.
 */
package com.callevik.legacy.components.utilities

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

open class SavedState : View.BaseSavedState {
    /**
     * Lateinit: it must be set before writeToParcel when the superState constructor is used, or
     * accessing it throws.
     */
    lateinit var childrenStates: SparseArray<Parcelable>

    constructor(superState: Parcelable?) : super(superState)

    /**
     * Reads the array right after the super state, in the same order that writeToParcel writes it.
     */
    constructor(source: Parcel, classLoader: ClassLoader?) : super(source) {
        childrenStates = source.readSparseArray<Parcelable>(classLoader) as SparseArray<Parcelable>
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSparseArray(childrenStates as SparseArray<Any>)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                return SavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return createFromParcel(source, null)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
