/*
 * Represents an invitee with name, email and delivery or response status, and supports a search
 * filter over them. matches lazily caches de-accented lowercase forms of the name in fields that
 * Gson does not map. Equality and hashing go by email alone, so two contacts with the same email
 * collapse into one entry in sets and maps.
 */
package com.callevik.shared.objects;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public class Contact {
    public enum Status {
        @SerializedName("Opened")
        OPENED,
        @SerializedName("Undelivered")
        UNDELIVERED,
        @SerializedName("Unopened")
        UNOPENED,
        @SerializedName("Clicked")
        CLICKED,
        @SerializedName("Yes")
        YES,
        @SerializedName("No")
        NO,
        @SerializedName("Maybe")
        MAYBE,
        OTHER
    }
    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("last_name")
    String mLastName;
    @SerializedName("email")
    String mEmail;
    @SerializedName("status")
    Status mStatus;
    /**
     * Cached results of deAccentAndLower, filled on the first matches call.
     */
    String mFilterFirst;
    String mFilterLast;

    public Contact() { }

    public Contact(String name, String email) {
        mFirstName = name;
        mLastName = "";
        mEmail = email.trim();
    }

    @NonNull
    public static String deAccentAndLower(String str) {
        if (str == null) {
            return "";
        }
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("").toLowerCase(Locale.US);
    }

    /**
     * match is used as given, so it hits the cached name forms only if it is already lowercase and
     * unaccented, while the email is compared raw.
     */
    public boolean matches(String match) {
        if (mFilterFirst == null) {
            mFilterFirst = deAccentAndLower(mFirstName);
        }
        if (mFilterLast == null) {
            mFilterLast = deAccentAndLower(mLastName);
        }
        return (mFilterFirst.contains(match) || mFilterLast.contains(match) || mEmail.contains(match));
    }

    public String getDisplayName() {
        return String.format("%s %s", mFirstName, mLastName).trim();
    }

    public String getEmail() {
        return mEmail;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
    /**
     * An absent or unrecognized status from JSON comes back as OTHER.
     */
    public Status getStatus() {
        return mStatus == null ? Status.OTHER : mStatus;
    }

    /**
     * Equality is by email only, and hashCode follows the email to match.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Contact) {
            Contact o2 = (Contact) o;
            return o2.getEmail().equals(this.getEmail());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mEmail == null ? 0 : mEmail.hashCode();
    }

    // Not set by API, but by local logic.
    boolean mSelected;
}
