/*
 * Maps category and format id strings to drawable resources and builds short subtitle text for
 * search filter selections. The three image lookups are plain switch tables: a null or empty id,
 * or any id not in the table, returns the caller's def, so callers can pass one of the DEFAULT_*
 * constants as the fallback. getDisplayCategories and getDisplayFormats query the local database
 * through the DAOs only for a single selection; for several they use a count-based string, and for
 * none they return null.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.database.EventCategoryDao;
import com.callevik.attendee.database.EventFormat;
import com.callevik.attendee.database.EventFormatDao;

import java.util.List;

/**
 * All members are static and the class holds no state.
 */
public class TaxonomyUtils {
    // 24dp icons
    @DrawableRes
    public static final int DEFAULT_CATEGORY_24_RES_ID = R.drawable.ic_category_other_24dp;
    /**
     * Same drawable that formatImageResource returns for "100", so passing it as def gives unknown
     * formats that same icon.
     */
    @DrawableRes
    public static final int DEFAULT_FORMAT_RES_ID = R.drawable.ic_format_other;

    /**
     * Same drawable that categoryImageResource returns for "199", so it suits as def for unknown
     * categories.
     */
    @DrawableRes
    public static final int DEFAULT_CATEGORY_RES_ID = R.drawable.ic_category_other;


    /**
     * The isEmpty guard must stay ahead of the switch, since switching on a null String throws
     * NullPointerException. Example: id "120" is not a case, so the caller's def comes back.
     */
    @DrawableRes
    public static int categoryImageResource(@Nullable String id, @DrawableRes int def) {
        if (TextUtils.isEmpty(id)) {
            return def;
        }
        // String switch matches with equals, so ids must be exact; " 101" or "0101" falls to
        // default.
        switch (id) {
            case "199":
                return R.drawable.ic_category_other;
            case "101":
                return R.drawable.ic_category_business;
            case "102":
                return R.drawable.ic_category_science;
            case "103":
                return R.drawable.ic_category_music;
            case "104":
                return R.drawable.ic_category_film;
            case "105":
                return R.drawable.ic_category_performing;
            case "106":
                return R.drawable.ic_category_fashion;
            case "107":
                return R.drawable.ic_category_health;
            case "108":
                return R.drawable.ic_category_sports;
            case "109":
                return R.drawable.ic_category_travel;
            case "110":
                return R.drawable.ic_category_food;
            case "111":
                return R.drawable.ic_category_charity;
            case "112":
                return R.drawable.ic_category_government;
            case "113":
                return R.drawable.ic_category_community;
            case "114":
                return R.drawable.ic_category_spirituality;
            case "115":
                return R.drawable.ic_category_family;
            case "116":
                return R.drawable.ic_category_holiday;
            case "117":
                return R.drawable.ic_category_home;
            case "118":
                return R.drawable.ic_category_auto;
            case "119":
                return R.drawable.ic_category_hobbies;
            default:
                return def;
        }
    }


    /**
     * Same keys as categoryImageResource but returns the 24dp drawables; a category added to one
     * table needs adding to the other.
     */
    @DrawableRes
    public static int categoryImageResource24(@Nullable String id, @DrawableRes int def) {
        if (TextUtils.isEmpty(id)) {
            return def;
        }
        switch (id) {
            case "199":
                return R.drawable.ic_category_other_24dp;
            case "101":
                return R.drawable.ic_category_business_24dp;
            case "102":
                return R.drawable.ic_category_science_24dp;
            case "103":
                return R.drawable.ic_category_music_24dp;
            case "104":
                return R.drawable.ic_category_film_24dp;
            case "105":
                return R.drawable.ic_category_performing_24dp;
            case "106":
                return R.drawable.ic_category_fashion_24dp;
            case "107":
                return R.drawable.ic_category_health_24dp;
            case "108":
                return R.drawable.ic_category_sports_24dp;
            case "109":
                return R.drawable.ic_category_travel_24dp;
            case "110":
                return R.drawable.ic_category_food_24dp;
            case "111":
                return R.drawable.ic_category_charity_24dp;
            case "112":
                return R.drawable.ic_category_government_24dp;
            case "113":
                return R.drawable.ic_category_community_24dp;
            case "114":
                return R.drawable.ic_category_spirituality_24dp;
            case "115":
                return R.drawable.ic_category_family_24dp;
            case "116":
                return R.drawable.ic_category_holiday_24dp;
            case "117":
                return R.drawable.ic_category_home_24dp;
            case "118":
                return R.drawable.ic_category_auto_24dp;
            case "119":
                return R.drawable.ic_category_hobbies_24dp;
            default:
                return def;
        }
    }

    /**
     * Format keys are a separate id space from category keys; the same empty guard and fallback to
     * def apply.
     */
    @DrawableRes
    public static int formatImageResource(@Nullable String id, @DrawableRes int def) {
        if (TextUtils.isEmpty(id)) {
            return def;
        }
        switch (id) {
            case "100":
                return R.drawable.ic_format_other;
            case "1":
                return R.drawable.ic_format_conference;
            case "2":
                return R.drawable.ic_format_seminar;
            case "3":
                return R.drawable.ic_format_expo;
            case "4":
                return R.drawable.ic_format_convention;
            case "5":
                return R.drawable.ic_format_festival;
            case "6":
                return R.drawable.ic_format_performance;
            case "7":
                return R.drawable.ic_format_screening;
            case "8":
                return R.drawable.ic_format_gala;
            case "9":
                return R.drawable.ic_format_class;
            case "10":
                return R.drawable.ic_format_networking;
            case "11":
                return R.drawable.ic_format_party;
            case "12":
                return R.drawable.ic_format_rally;
            case "13":
                return R.drawable.ic_format_tournament;
            case "14":
                return R.drawable.ic_format_game;
            case "15":
                return R.drawable.ic_format_race;
            case "16":
                return R.drawable.ic_format_tour;
            case "17":
                return R.drawable.ic_format_attraction;
            case "18":
                return R.drawable.ic_format_retreat;
            case "19":
                return R.drawable.ic_format_appearance;
            default:
                return def;
        }
    }

    /**
     * Null or empty selection gives null. One id gives the category's localized short name, or a
     * generic one-category string when the local table has no such id. Several ids give a plural
     * subtitle formatted with the list size, for example three ids put 3 into the string;
     * duplicates are counted separately.
     */
    @Nullable
    public static String getDisplayCategories(@NonNull Context context, List<String> selectedIds) {
        String shortNameSelectedCategories = null;
        if (selectedIds != null && !selectedIds.isEmpty()) {
            if (selectedIds.size() == 1) {
                // The database is read only when exactly one id is selected.
                EventCategory selectedCategory = EventCategoryDao.getDao(context)
                        .categoryWithId(selectedIds.get(0));
                if (selectedCategory != null) {
                    shortNameSelectedCategories =
                            selectedCategory.getShortNameLocalized();
                } else {
                    // Fallback for an id missing from the local category table.
                    shortNameSelectedCategories =
                            context.getResources().getString(R.string.search_filter_one_category_subtitle);
                }
            } else {
                // selectedIds.size() fills the count placeholder; no lookup is made, so unknown
                // ids still count.
                shortNameSelectedCategories = context.getResources()
                        .getString(R.string.search_filter_categories_subtitle, selectedIds.size());
            }
        }
        return shortNameSelectedCategories;
    }

    /**
     * Same rules as getDisplayCategories, using the format DAO and format strings.
     */
    @Nullable
    public static String getDisplayFormats(@NonNull Context context, List<String> selectedIds) {
        String shortNameSelectedFormats = null;
        if (selectedIds != null && !selectedIds.isEmpty()) {
            if (selectedIds.size() == 1) {
                EventFormat selectedFormat = EventFormatDao.getDao(context)
                        .formatWithId(selectedIds.get(0));
                if (selectedFormat != null) {
                    shortNameSelectedFormats =
                            selectedFormat.getShortNameLocalized();
                } else {
                    // Fallback for an id missing from the local format table.
                    shortNameSelectedFormats =
                            context.getResources().getString(R.string.search_filter_one_format_subtitle);
                }
            } else {
                // The list size fills the count placeholder without checking ids against the
                // database.
                shortNameSelectedFormats = context.getResources()
                        .getString(R.string.search_filter_formats_subtitle, selectedIds.size());
            }
        }
        return shortNameSelectedFormats;
    }
}
