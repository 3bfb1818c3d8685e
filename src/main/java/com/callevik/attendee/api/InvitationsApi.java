/*
 * Lists and sends event invitations through the v3 invites endpoints. listInvitations parses the
 * invite list into ContactsList, a parcelable pairing contacts with pagination. sendInvitation
 * builds a JSON body by hand, posts it and returns nothing.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.callevik.attendee.database.Contact;
import com.callevik.attendee.database.Pagination;
import com.callevik.ngapi.ServerResponse;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitationsApi extends ApiConnection {
    public final transient static String TAG = InvitationsApi.class.getName();

    public InvitationsApi(@NonNull Context context) {
        super(context);
    }

    public ContactsList listInvitations(String eventId) throws ConnectionException {
        ServerResponse sr = v3get(String.format("/events/%s/invites/", eventId), null);
        return fromJson(sr, ContactsList.class);
    }

    /**
     * All contacts share one message. Each contact becomes an entry with its display name as
     * first_name, a single space as last_name, and its email. The response is closed unread, so
     * only a thrown ConnectionException reports failure.
     */
    public void sendInvitation(String eventId, String message, List<Contact> contacts) throws ConnectionException {
        JsonObject params = new JsonObject();
        params.add("message", new JsonPrimitive(message));

        JsonArray contactsArray = new JsonArray();
        for (Contact c : contacts) {
            JsonObject item = new JsonObject();
            item.add("first_name", new JsonPrimitive(c.getDisplayName()));
            item.add("last_name", new JsonPrimitive(" "));
            item.add("email", new JsonPrimitive(c.getEmail()));
            contactsArray.add(item);
        }
        params.add("contacts", contactsArray);

        ServerResponse result = v3post(String.format("/events/%s/invites/send/", eventId), params);
        result.close();
    }

    public static class ContactsList extends GsonParcelable {
        @SerializedName("contacts")
        List<Contact> mContacts;

        @SerializedName("pagination")
        Pagination mPagination;

        public List<Contact> getContacts() {
            return mContacts;
        }

        public Pagination getPagination() {
            return mPagination;
        }

        /**
         * The protected no-argument constructor leaves both fields null.
         */
        protected ContactsList(){};

        public ContactsList(List<Contact> contacts) {
            mContacts = contacts;
        }

        /**
         * Parcelable CREATOR built from the class, as Android's Parcelable contract requires.
         */
        public static final Parcelable.Creator CREATOR = new Creator<>(ContactsList.class);
    }
}
