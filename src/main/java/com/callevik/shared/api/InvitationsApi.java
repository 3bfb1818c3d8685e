/*
 * Lists an event's invitations and sends new ones using a JSON body built by hand. sendInvitation
 * posts the message together with one entry per contact. listInvitations parses the reply into
 * ContactsList, which is Parcelable through GsonParcelable so Android components can pass it
 * along.
 */
package com.callevik.shared.api;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.Contact;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Manages invitations to events.
 */
public class InvitationsApi extends ApiConnection {
  protected InvitationsApi(@NonNull Context context) {
    super(context);
  }

  public static InvitationsApi buildForInjection(Context context) {
    return new InvitationsApi(context);
  }

  public ContactsList listInvitations(String eventId) throws ConnectionException {
    return v3get(
        String.format("/events/%s/invites/", eventId),
        null,
        ContactsList.class);
  }

  /**
   * An empty contacts list still sends the request, with an empty contacts array.
   */
  public void sendInvitation(String eventId, String message, List<Contact> contacts) throws ConnectionException {
    JsonObject post = new JsonObject();
    post.add("message", new JsonPrimitive(message));
    JsonArray contactsArray = new JsonArray();
    for (Contact contact : contacts) {
      JsonObject contactObject = new JsonObject();
      // The whole display name goes into first_name, and last_name is fixed to a single space.
      contactObject.add("first_name", new JsonPrimitive(contact.getDisplayName()));
      contactObject.add("last_name", new JsonPrimitive(" "));
      contactObject.add("email", new JsonPrimitive(contact.getEmail()));
      contactsArray.add(contactObject);
    }
    post.add("contacts", contactsArray);

    // No response type is given and the method returns nothing.
    v3postJson(
        String.format("/events/%s/invites/send/", eventId),
        post,
        null);
  }

  public static class ContactsList extends GsonParcelable {
    /**
     * Android looks up a static CREATOR field to rebuild Parcelable objects; this one rebuilds
     * instances from the ContactsList class.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(ContactsList.class);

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
     * Gson uses a no-argument constructor when one exists, then fills the fields from the JSON
     * keys named in SerializedName.
     */
    protected ContactsList() {}

    /**
     * Pagination stays null for lists built locally with this constructor.
     */
    public ContactsList(List<Contact> contacts) {
      mContacts = contacts;
    }
  }
}
