/*
 * Maps event category and format ids to drawable resources and builds short display labels for
 * lists of selected categories or formats. Icon lookups fall back to the caller's default for
 * null, empty or unmatched ids. The label builders look up the localized short name only when one
 * item is selected; otherwise they fall back to a generic string or a count-based string.
 */
package com.callevik.attendee.utilities;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.database.EventFormatDao;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.EventFormat;

import java.util.List;

public class TaxonomyUtils {

	/**
	 * Fallback icons that callers can pass as defaultResId.
	 */
	@DrawableRes
	public static final int DEFAULT_CATEGORY_24_RES_ID = R.drawable.ic_category_other_24dp;

	@DrawableRes
	public static final int DEFAULT_FORMAT_RES_ID = R.drawable.ic_format_other;

	/**
	 * Returns defaultResId for a null, empty or unmatched id. Checking emptiness first also keeps
	 * a null id out of the string switch, which would throw on null.
	 */
	@DrawableRes
	public static int categoryImageResource24(@Nullable String id, @DrawableRes int defaultResId) {
		int resId = defaultResId;
		if (!TextUtils.isEmpty(id)) {
			switch (id) {
				case "103":
					resId = R.drawable.ic_category_music_24dp;
					break;
				case "101":
					resId = R.drawable.ic_category_business_24dp;
					break;
				case "110":
					resId = R.drawable.ic_category_food_24dp;
					break;
				case "113":
					resId = R.drawable.ic_category_community_24dp;
					break;
				case "105":
					resId = R.drawable.ic_category_performing_24dp;
					break;
				case "104":
					resId = R.drawable.ic_category_film_24dp;
					break;
				case "108":
					resId = R.drawable.ic_category_sports_24dp;
					break;
				case "107":
					resId = R.drawable.ic_category_health_24dp;
					break;
				case "102":
					resId = R.drawable.ic_category_science_24dp;
					break;
				case "109":
					resId = R.drawable.ic_category_travel_24dp;
					break;
				case "111":
					resId = R.drawable.ic_category_charity_24dp;
					break;
				case "114":
					resId = R.drawable.ic_category_spirituality_24dp;
					break;
				case "115":
					resId = R.drawable.ic_category_family_24dp;
					break;
				case "116":
					resId = R.drawable.ic_category_holiday_24dp;
					break;
				case "112":
					resId = R.drawable.ic_category_government_24dp;
					break;
				case "106":
					resId = R.drawable.ic_category_fashion_24dp;
					break;
				case "117":
					resId = R.drawable.ic_category_home_24dp;
					break;
				case "118":
					resId = R.drawable.ic_category_auto_24dp;
					break;
				case "119":
					resId = R.drawable.ic_category_hobbies_24dp;
					break;
				// "199" maps to the same icon as DEFAULT_CATEGORY_24_RES_ID, so this id shows that
				// icon even when the caller passed a different default.
				case "199":
					resId = R.drawable.ic_category_other_24dp;
					break;
			}
		}
		return resId;
	}

	/**
	 * Works like categoryImageResource24 but for format ids; an unmatched id such as "20", or a
	 * null or empty one, returns defaultResId.
	 */
	@DrawableRes
	public static int formatImageResource(@Nullable String id, @DrawableRes int defaultResId) {
		int resId = defaultResId;
		if (!TextUtils.isEmpty(id)) {
			switch (id) {
				case "1":
					resId = R.drawable.ic_format_conference;
					break;
				case "2":
					resId = R.drawable.ic_format_seminar;
					break;
				case "3":
					resId = R.drawable.ic_format_expo;
					break;
				case "4":
					resId = R.drawable.ic_format_convention;
					break;
				case "5":
					resId = R.drawable.ic_format_festival;
					break;
				case "6":
					resId = R.drawable.ic_format_performance;
					break;
				case "7":
					resId = R.drawable.ic_format_screening;
					break;
				case "8":
					resId = R.drawable.ic_format_gala;
					break;
				case "9":
					resId = R.drawable.ic_format_class;
					break;
				case "10":
					resId = R.drawable.ic_format_networking;
					break;
				case "11":
					resId = R.drawable.ic_format_party;
					break;
				case "12":
					resId = R.drawable.ic_format_rally;
					break;
				case "13":
					resId = R.drawable.ic_format_tournament;
					break;
				case "14":
					resId = R.drawable.ic_format_game;
					break;
				case "15":
					resId = R.drawable.ic_format_race;
					break;
				case "16":
					resId = R.drawable.ic_format_tour;
					break;
				case "17":
					resId = R.drawable.ic_format_attraction;
					break;
				case "18":
					resId = R.drawable.ic_format_retreat;
					break;
				case "19":
					resId = R.drawable.ic_format_appearance;
					break;
				// "100" returns the same icon as DEFAULT_FORMAT_RES_ID, whatever default was
				// passed in.
				case "100":
					resId = R.drawable.ic_format_other;
					break;
			}
		}
		return resId;
	}

	/**
	 * Returns null for a null or empty list, and looks in the database only when exactly one
	 * category is selected.
	 */
	@Nullable
	public static String getDisplayCategories(@NonNull Context context, List<String> categories) {
		String displayCategories = null;
		if (categories != null && !categories.isEmpty()) {
			if (categories.size() == 1) {
				final EventCategoryDao categoryDao = EventCategoryDao.getDao(context);
				final EventCategory category = categoryDao.categoryWithId(categories.get(0));
				if (category != null) {
					displayCategories = category.getShortNameLocalized();
				} else {
					displayCategories = context.getResources().getString(R.string.search_filter_one_category_subtitle);
				}
			} else {
				// For two or more categories the plural subtitle is filled with the count, so
				// three selected categories format the string with 3.
				displayCategories = context.getResources()
						.getString(R.string.search_filter_categories_subtitle, categories.size());
			}
		}

		return displayCategories;
	}

	/**
	 * Mirrors getDisplayCategories using the format DAO and the format subtitle strings: null for
	 * a null or empty list, the localized short name or a generic subtitle for one format, and a
	 * count-filled string for two or more.
	 */
	@Nullable
	public static String getDisplayFormats(@NonNull Context context, List<String> formats) {
		String displayFormats = null;
		if (formats != null && !formats.isEmpty()) {
			if (formats.size() == 1) {
				final EventFormatDao formatDao = EventFormatDao.getDao(context);
				final EventFormat format = formatDao.formatWithId(formats.get(0));
				if (format != null) {
					displayFormats = format.getShortNameLocalized();
				} else {
					displayFormats = context.getResources().getString(R.string.search_filter_one_format_subtitle);
				}
			} else {
				displayFormats = context.getResources()
						.getString(R.string.search_filter_formats_subtitle, formats.size());
			}
		}
		return displayFormats;
	}
}
