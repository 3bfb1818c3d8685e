/*
 * Holds one page of results with its Pagination and makes it Parcelable. writeToParcel writes the
 * pagination, then an integer tag taken from the first element (0 empty, 1 strings, 2
 * Parcelables), then the elements. CREATOR reads them back in that order and rebuilds the list
 * from the tag. getIds turns a page of ApiObjects into a page of their ids with the same
 * pagination.
 */
package com.callevik.legacy.network.utilities.transport

import android.os.Parcel
import android.os.Parcelable
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.network.ApiObject

class PaginatedList<T>(pagination: Pagination, list: List<T>) : Parcelable {
    val list: List<T>

    val pagination: Pagination

    /**
     * Builds an empty page with Pagination(0, 1); createFromParcel returns this for tag 0.
     */
    constructor() : this(Pagination(0, 1), emptyList())

    init {
        this.list = list
        this.pagination = pagination
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Pagination is written first because createFromParcel reads it before the tag, so the
        // order of writes must match the reads.
        dest.writeParcelable(pagination, 0)
        if (list.isEmpty()) {
            dest.writeInt(0)
        } else if (list[0] is String) {
            dest.writeInt(1)
            dest.writeStringArray(list.map { it as String }.toTypedArray())
        } else if (list[0] is Parcelable) {
            dest.writeInt(2)
            dest.writeParcelableArray(list.map { it as Parcelable }.toTypedArray(), 0)
        } else {
            // A null first element is reported as "null"
            val clazz = list[0]?.let { it::class.java.simpleName }
            throw RuntimeException("PaginatedList is not Parcelable because $clazz is not Parcelable")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginatedList<*>?> =
            object : Parcelable.Creator<PaginatedList<*>?> {
                override fun createFromParcel(parcel: Parcel): PaginatedList<*>? {
                    // A null pagination makes tags 1 and 2 return null instead of a list.
                    val pagination: Pagination? = parcel.readParcelable(PaginatedList::class.java.classLoader)
                    val type = parcel.readInt()
                    when (type) {
                        // The pagination read above is not used here; the result carries the
                        // default Pagination(0, 1).
                        0 -> return PaginatedList<Any>()
                        1 -> {
                            val strings = parcel.createStringArray()
                            return pagination?.let {
                                PaginatedList(
                                    pagination = it,
                                    list = strings!!.toList()
                                )
                            }
                        }
                        2 -> {
                            val parcelables = parcel.readParcelableArray(PaginatedList::class.java.classLoader)
                            return pagination?.let {
                                PaginatedList(
                                    pagination = it,
                                    list = parcelables!!.toList()
                                )
                            }
                        }
                        else ->
                            throw RuntimeException("weird list type $type")
                    }
                }

                override fun newArray(size: Int): Array<PaginatedList<*>?> {
                    return arrayOfNulls(size)
                }
            }

        fun <T : ApiObject> getIds(list: PaginatedList<T>): PaginatedList<String> {
            val pagination = list.pagination
            val ids: MutableList<String> = ArrayList(list.list.size)
            for (`object` in list.list) {
                // A null id becomes an empty string, so the result keeps one entry per object, in
                // the same order.
                val id = `object`.publicObjectId.orEmpty()
                ids.add(id)
            }
            return PaginatedList(pagination, ids)
        }
    }
}
