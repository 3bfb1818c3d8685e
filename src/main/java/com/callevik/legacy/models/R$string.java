/*
 * Named int constants grouped by name prefix: age ranges, event categories, refund policies,
 * currency and language picker entries, date suggestions, event formats and search filter options.
 * Each is a static final int set from a literal, so it is a compile-time constant that Java copies
 * into every class that reads it; changing a value here has no effect on those classes until they
 * are recompiled too. Values rise through the file in the same order as the names, and no two are
 * equal.
 */
package com.callevik.legacy.models;

public final class R$string {
    /**
     * Fourteen age range constants: the first ten run from 2132017200 to 2132017209 without a gap,
     * but the guardian entries below jump to 2132017218, so no code should derive one age range id
     * from another by adding an offset.
     */
    public static final int age_range_12_plus = 2132017200;
    public static final int age_range_13_plus = 2132017201;
    public static final int age_range_14_plus = 2132017202;
    public static final int age_range_15_plus = 2132017203;
    public static final int age_range_16_plus = 2132017204;
    public static final int age_range_17_plus = 2132017205;
    public static final int age_range_18_plus = 2132017206;
    public static final int age_range_19_plus = 2132017207;
    public static final int age_range_21_plus = 2132017208;
    public static final int age_range_all_ages = 2132017209;
    /**
     * The four guardian variants are consecutive, 2132017218 through 2132017221.
     */
    public static final int age_range_under_14_with_guardian = 2132017218;
    public static final int age_range_under_16_with_guardian = 2132017219;
    public static final int age_range_under_18_with_guardian = 2132017220;
    public static final int age_range_under_21_with_guardian = 2132017221;
    /**
     * Twenty-one category constants with consecutive values, 2132017336 for arts up to 2132017356
     * for travel and outdoor; other sits between music and school because the order is
     * alphabetical, not because it is a catch-all placed last.
     */
    public static final int category_arts = 2132017336;
    public static final int category_auto_boat_and_air = 2132017337;
    public static final int category_business = 2132017338;
    public static final int category_charity_and_causes = 2132017339;
    public static final int category_community = 2132017340;
    public static final int category_family_and_education = 2132017341;
    public static final int category_fashion = 2132017342;
    public static final int category_film_and_media = 2132017343;
    public static final int category_food_and_drink = 2132017344;
    public static final int category_government = 2132017345;
    public static final int category_health = 2132017346;
    public static final int category_hobbies = 2132017347;
    public static final int category_holiday = 2132017348;
    public static final int category_home_and_lifestyle = 2132017349;
    public static final int category_music = 2132017350;
    public static final int category_other = 2132017351;
    public static final int category_school = 2132017352;
    public static final int category_science_and_tech = 2132017353;
    public static final int category_spirituality = 2132017354;
    public static final int category_sports_and_fitness = 2132017355;
    public static final int category_travel_and_outdoor = 2132017356;
    /**
     * Seven refund policy constants, 2132017468 to 2132017474, including a separate title entry
     * for the custom policy and an entry for unknown.
     */
    public static final int create_refund_policy_custom = 2132017468;
    public static final int create_refund_policy_custom_title = 2132017469;
    public static final int create_refund_policy_flexible = 2132017470;
    public static final int create_refund_policy_moderate = 2132017471;
    public static final int create_refund_policy_no_refunds = 2132017472;
    public static final int create_refund_policy_strict = 2132017473;
    public static final int create_refund_policy_unknown = 2132017474;
    /**
     * Currency picker entries, one per lowercase three-letter code, twenty-six in all with
     * consecutive values from 2132017479 for ars to 2132017504 for usd.
     */
    public static final int currency_picker_ars = 2132017479;
    public static final int currency_picker_aud = 2132017480;
    public static final int currency_picker_brl = 2132017481;
    public static final int currency_picker_cad = 2132017482;
    public static final int currency_picker_chf = 2132017483;
    public static final int currency_picker_clp = 2132017484;
    public static final int currency_picker_czk = 2132017485;
    public static final int currency_picker_dkk = 2132017486;
    public static final int currency_picker_eur = 2132017487;
    public static final int currency_picker_gbp = 2132017488;
    public static final int currency_picker_hkd = 2132017489;
    public static final int currency_picker_huf = 2132017490;
    public static final int currency_picker_ils = 2132017491;
    public static final int currency_picker_jpy = 2132017492;
    public static final int currency_picker_mxn = 2132017493;
    public static final int currency_picker_myr = 2132017494;
    public static final int currency_picker_nok = 2132017495;
    public static final int currency_picker_nzd = 2132017496;
    public static final int currency_picker_php = 2132017497;
    public static final int currency_picker_pln = 2132017498;
    public static final int currency_picker_sek = 2132017499;
    public static final int currency_picker_sgd = 2132017500;
    public static final int currency_picker_thb = 2132017501;
    public static final int currency_picker_try = 2132017502;
    public static final int currency_picker_twd = 2132017503;
    public static final int currency_picker_usd = 2132017504;
    /**
     * Six date suggestion constants, 2132017524 to 2132017529; the jump from 2132017504 means the
     * currency and date groups are not adjacent ranges.
     */
    public static final int destination_date_suggestion_custom = 2132017524;
    public static final int destination_date_suggestion_next_month = 2132017525;
    public static final int destination_date_suggestion_this_month = 2132017526;
    public static final int destination_date_suggestion_today = 2132017527;
    public static final int destination_date_suggestion_tomorrow = 2132017528;
    public static final int destination_date_suggestion_weekend = 2132017529;
    /**
     * Nineteen event format constants, consecutive from 2132017759 for appearances to 2132017777
     * for tours.
     */
    public static final int format_appearances = 2132017759;
    public static final int format_attractions = 2132017760;
    public static final int format_classes = 2132017761;
    public static final int format_conferences = 2132017762;
    public static final int format_conventions = 2132017763;
    public static final int format_expos = 2132017764;
    public static final int format_festivals = 2132017765;
    public static final int format_galas = 2132017766;
    public static final int format_games = 2132017767;
    public static final int format_networking = 2132017768;
    public static final int format_parties = 2132017769;
    public static final int format_performances = 2132017770;
    public static final int format_races = 2132017771;
    public static final int format_rallies = 2132017772;
    public static final int format_retreats = 2132017773;
    public static final int format_screenings = 2132017774;
    public static final int format_seminars = 2132017775;
    public static final int format_tournaments = 2132017776;
    public static final int format_tours = 2132017777;
    /**
     * Eight language picker entries keyed by two-letter language codes, consecutive from
     * 2132017848 to 2132017855.
     */
    public static final int language_picker_de = 2132017848;
    public static final int language_picker_en = 2132017849;
    public static final int language_picker_es = 2132017850;
    public static final int language_picker_fr = 2132017851;
    public static final int language_picker_it = 2132017852;
    public static final int language_picker_nl = 2132017853;
    public static final int language_picker_pt = 2132017854;
    public static final int language_picker_sv = 2132017855;
    /**
     * Four search filter constants, two for price and two for sort order, the only group whose
     * values reach 2132018254 and above.
     */
    public static final int search_filter_price_free = 2132018254;
    public static final int search_filter_price_organizers_i_follow = 2132018255;
    public static final int search_filter_sort_date = 2132018256;
    public static final int search_filter_sort_relevance = 2132018257;
}
