/*
 * Holds one page of ticket classes as read from JSON by Gson, together with its pagination data,
 * and can be passed through a Parcel via GsonParcelable.
 */
package com.callevik.attendee.api;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.legacy.models.common.Pagination;
import com.callevik.legacy.models.ticketclass.TicketClass;
import com.callevik.legacy.models.network.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketClassList extends GsonParcelable {

    @SuppressWarnings("UnusedDeclaration") //this enables parcelable
    public static final Parcelable.Creator CREATOR =
            new GsonParcelable.Creator<>(TicketClassList.class);

    @SerializedName("pagination")
    Pagination mPagination;

    @SerializedName("ticket_classes")
    List<TicketClass> mTicketClasses = new ArrayList<>();

    public TicketClassList() {
    }

    public TicketClassList(@Nullable List<TicketClass> ticketClasses) {
        if (ticketClasses != null) {
            mTicketClasses.addAll(ticketClasses);
        }
    }

    public Pagination getPagination() {
        return mPagination;
    }

    @NonNull
    public List<TicketClass> getTicketClasses() {
        // Returns the live list, not a copy, so callers that add or remove items change this
        // object.
        return mTicketClasses;
    }

    /**
     * Creates a new list holding Gson copies of the given ticket classes. The passed in List
     * itself is left unchanged.
     */
    public static TicketClassList createWithDeepCopy(@Nullable List<TicketClass> ticketClasses) {
        // Pagination stays null here; only the ticket classes are copied.
        TicketClassList newList = new TicketClassList();
        if (ticketClasses != null) {
            for (TicketClass tc : ticketClasses) {
                newList.mTicketClasses.add((TicketClass)tc.clonewithGson());
            }
        }
        return newList;
    }
}
