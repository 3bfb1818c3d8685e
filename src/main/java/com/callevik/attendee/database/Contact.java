/*
 * Email contact with names and a delivery or reply status, filterable by a text search and
 * selectable in a list. matches compares a filter against accent-free lower-case name copies built
 * on first use and against the raw email.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Contacts compare equal by email alone; hashCode is derived from the email to match.
 */
public class Contact {
    public static final transient String TAG = Contact.class.getSimpleName();

    /*
     *  Lower-cased, accent-stripped copies of the names, built lazily so that
     *  a lower-case filter without accents still matches accented names.
     */
    String mFilterFirst;
    String mFilterLast;
    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("last_name")
    String mLastName;
    @SerializedName("status")
    Status mStatus;
    boolean mSelected;
    @SerializedName("email")
    String mEmail;

    public Contact() {
    }

    /**
     * The email is trimmed, so a null address throws; the last name is empty, so getDisplayName
     * yields just the given name.
     */
    public Contact(String name, String emailAddress) {
        mFirstName = name;
        mLastName = "";
        mEmail = emailAddress.trim();
    }

    /**
     * Decomposes characters into base letter plus combining marks (NFD), drops the marks and
     * lower-cases with US rules, so "Élodie" becomes "elodie". Null gives an empty string.
     */
    @NonNull
    public static String deAccentAndLower(String s) {
        if (s == null) {
            return "";
        }
        String nfd_form = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return p.matcher(nfd_form)
                .replaceAll("")
                .toLowerCase(Locale.US);
    }

    /**
     * The filter is used as given, so it must already be lower-case and accent-free to match the
     * names; the email part is a plain case-sensitive substring test. The name copies are computed
     * once per object.
     */
    public boolean matches(String filter) {
        if (mFilterFirst == null) {
            mFilterFirst = deAccentAndLower(mFirstName);
        }
        if (mFilterLast == null) {
            mFilterLast = deAccentAndLower(mLastName);
        }

        return mFilterFirst.contains(filter) ||
                mFilterLast.contains(filter) ||
                mEmail.contains(filter);
    }

    /**
     * Joins with one space and trims, so an empty last name leaves no trailing space.
     */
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
        mSelected = selected;
    }

    public Status getStatus() {
        return mStatus == null ? Status.OTHER : mStatus;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Contact && ((Contact) o).getEmail().equals(getEmail());
    }

    @Override
    public int hashCode() {
        return mEmail == null ? 0 : mEmail.hashCode();
    }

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
}
