/*
 * Maps a locale to a weekday, day and month pattern string with no year field, using a fixed table
 * that a static initializer fills once when the class loads. getLongFormatWithoutYear reads the
 * table with a country-specific key first and a language-only key second, so every language whose
 * countries should share a pattern needs a "_language" row. Outside the initializer the table is
 * only read, and the caller gets the raw pattern string, not a formatter.
 */
package com.callevik.shared.utilities;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
 * Long date formats without the year, keyed by "COUNTRY_language"
 * (or "_language" for locales without a country).
 */
public class DateFormatWithoutYear {

    /**
     * Keys are built as country code, an underscore, then language code, matching how
     * getLongFormatWithoutYear builds its lookup key. The map is private and only read after the
     * static block, so all entries must be added here.
     */
    private static Map<String, String> sFormats = new HashMap<>();
    /**
     * Returned when the locale is null or neither key is in the table. For example, a language
     * such as "xx" with no row gets this pattern.
     */
    private static String DEFAULT_FORMAT = "EEEE, d MMMM";

    static {
        // Rows starting with "_" are the language-wide fallbacks. A country row that equals its
        // language row, such as "BG_bg", returns the same pattern as the fallback would.
        sFormats.put("_af", "EEEE dd MMMM");
        sFormats.put("_am", "EEEE, d MMMM");
        sFormats.put("_az", "EEEE, d, MMMM");
        sFormats.put("_be", "EEEE, d MMMM");
        sFormats.put("_bg", "dd MMMM, EEEE");
        sFormats.put("BG_bg", "dd MMMM, EEEE");
        sFormats.put("_ca", "EEEE d MMMM");
        sFormats.put("ES_ca", "EEEE d MMMM");
        sFormats.put("_cs", "EEEE, d. MMMM");
        sFormats.put("CZ_cs", "EEEE, d. MMMM");
        sFormats.put("_da", "EEEE 'den' d. MMMM");
        sFormats.put("DK_da", "EEEE 'den' d. MMMM");
        sFormats.put("_de", "EEEE, d. MMMM");
        sFormats.put("AT_de", "EEEE, dd. MMMM");
        sFormats.put("BE_de", "EEEE, d. MMMM");
        sFormats.put("CH_de", "EEEE, d. MMMM");
        sFormats.put("DE_de", "EEEE, d. MMMM");
        sFormats.put("LI_de", "EEEE, d. MMMM");
        sFormats.put("LU_de", "EEEE, d. MMMM");
        sFormats.put("_el", "EEEE, d MMMM");
        sFormats.put("GR_el", "EEEE, d MMMM");
        // The English fallback puts the month before the day, so an English locale with no country
        // row gets "EEEE, MMMM d". Countries that put the day first, such as "AU_en" or "GB_en",
        // need their own rows to override it.
        sFormats.put("_en", "EEEE, MMMM d");
        sFormats.put("AU_en", "EEEE, d MMMM");
        sFormats.put("BE_en", "EEEE d MMMM");
        sFormats.put("BW_en", "EEEE dd MMMM");
        sFormats.put("BZ_en", "EEEE, MMMM d");
        sFormats.put("CA_en", "EEEE, d MMMM");
        sFormats.put("GB_en", "EEEE, d MMMM");
        sFormats.put("HK_en", "EEEE, d MMMM");
        sFormats.put("IE_en", "EEEE d MMMM");
        sFormats.put("IN_en", "EEEE d MMMM");
        sFormats.put("JM_en", "EEEE, MMMM d");
        sFormats.put("MH_en", "EEEE, MMMM d");
        sFormats.put("MT_en", "EEEE, d MMMM");
        sFormats.put("NA_en", "EEEE, MMMM d");
        sFormats.put("NZ_en", "EEEE, d MMMM");
        sFormats.put("PH_en", "EEEE, MMMM d");
        sFormats.put("PK_en", "EEEE, MMMM d");
        sFormats.put("RH_en", "EEEE dd MMMM");
        sFormats.put("SG_en", "EEEE, d MMMM");
        sFormats.put("TT_en", "EEEE, MMMM d");
        sFormats.put("US_en", "EEEE, MMMM d");
        sFormats.put("VI_en", "EEEE, MMMM d");
        sFormats.put("ZA_en", "EEEE dd MMMM");
        sFormats.put("ZW_en", "EEEE dd MMMM");
        // Text inside single quotes is kept as literal text in the pattern, so 'de' is printed as
        // written between the day and month.
        sFormats.put("_es", "EEEE d 'de' MMMM");
        sFormats.put("AR_es", "EEEE d 'de' MMMM");
        sFormats.put("BO_es", "EEEE d 'de' MMMM");
        sFormats.put("CL_es", "EEEE d 'de' MMMM");
        sFormats.put("CO_es", "EEEE d 'de' MMMM");
        sFormats.put("CR_es", "EEEE d 'de' MMMM");
        sFormats.put("DO_es", "EEEE d 'de' MMMM");
        sFormats.put("EC_es", "EEEE d 'de' MMMM");
        sFormats.put("ES_es", "EEEE d 'de' MMMM");
        sFormats.put("GT_es", "EEEE d 'de' MMMM");
        sFormats.put("HN_es", "EEEE dd 'de' MMMM");
        sFormats.put("MX_es", "EEEE d 'de' MMMM");
        sFormats.put("NI_es", "EEEE d 'de' MMMM");
        sFormats.put("PA_es", "EEEE d 'de' MMMM");
        sFormats.put("PE_es", "EEEE d 'de' MMMM");
        sFormats.put("PR_es", "EEEE d 'de' MMMM");
        sFormats.put("PY_es", "EEEE d 'de' MMMM");
        sFormats.put("SV_es", "EEEE d 'de' MMMM");
        sFormats.put("US_es", "EEEE d 'de' MMMM");
        sFormats.put("UY_es", "EEEE d 'de' MMMM");
        sFormats.put("VE_es", "EEEE d 'de' MMMM");
        sFormats.put("_et", "EEEE, d. MMMM");
        sFormats.put("_eu", "EEEE, MMMM'ren' dd'a'");
        // These patterns use "cccc" instead of "EEEE" for the weekday, so the formatter the caller
        // uses must accept that letter.
        sFormats.put("_fi", "cccc, d. MMMM");
        sFormats.put("FI_fi", "cccc, d. MMMM");
        sFormats.put("_fil", "EEEE, MMMM dd");
        sFormats.put("PH_fil", "EEEE, MMMM dd");
        sFormats.put("_fr", "EEEE d MMMM");
        sFormats.put("BE_fr", "EEEE d MMMM");
        sFormats.put("CA_fr", "EEEE d MMMM");
        sFormats.put("CH_fr", "EEEE, d MMMM");
        sFormats.put("FR_fr", "EEEE d MMMM");
        sFormats.put("LU_fr", "EEEE d MMMM");
        sFormats.put("MC_fr", "EEEE d MMMM");
        sFormats.put("_gl", "EEEE dd MMMM");
        // The keys use the codes "iw" and "in", so these rows match only when Locale.getLanguage()
        // reports those exact codes.
        sFormats.put("_iw", "EEEE, d \u05d1MMMM");
        sFormats.put("IL_iw", "EEEE, d \u05d1MMMM");
        sFormats.put("_hi", "EEEE, d MMMM");
        sFormats.put("IN_hi", "EEEE, d MMMM");
        sFormats.put("_hr", "EEEE, d. MMMM");
        sFormats.put("HR_hr", "EEEE, d. MMMM");
        sFormats.put("_hu", "MMMM d., EEEE");
        sFormats.put("HU_hu", "MMMM d., EEEE");
        sFormats.put("_hy", "EEEE, MMMM d");
        sFormats.put("_in", "EEEE, dd MMMM");
        sFormats.put("ID_in", "EEEE, dd MMMM");
        sFormats.put("_it", "EEEE d MMMM");
        sFormats.put("CH_it", "EEEE, d MMMM");
        sFormats.put("IT_it", "EEEE d MMMM");
        sFormats.put("_ja", "M\u6708d\u65e5EEEE");
        sFormats.put("JP_ja", "M\u6708d\u65e5EEEE");
        sFormats.put("_ka", "EEEE, MMMM dd");
        sFormats.put("_kk", "EEEE, d MMMM");
        sFormats.put("_ko", "M\uc6d4 d\uc77c EEEE");
        sFormats.put("KR_ko", "M\uc6d4 d\uc77c EEEE");
        // Rows may put the weekday last and mix literal text with several fields, so callers
        // should not assume the weekday comes first.
        sFormats.put("_lt", "'m'. MMMM d 'd'., EEEE");
        sFormats.put("LT_lt", "'m'. MMMM d 'd'., EEEE");
        sFormats.put("_lv", "EEEE, d. MMMM");
        sFormats.put("LV_lv", "EEEE, d. MMMM");
        sFormats.put("_mk", "EEEE, dd MMMM");
        sFormats.put("_ms", "EEEE, d MMMM");
        sFormats.put("_nb", "EEEE d. MMMM");
        sFormats.put("NO_nb", "EEEE d. MMMM");
        sFormats.put("_nl", "EEEE d MMMM");
        sFormats.put("BE_nl", "EEEE d MMMM");
        sFormats.put("NL_nl", "EEEE d MMMM");
        sFormats.put("_pl", "EEEE, d MMMM");
        sFormats.put("PL_pl", "EEEE, d MMMM");
        sFormats.put("_ps", "EEEE \u062f MMMM d");
        sFormats.put("_pt", "EEEE, d 'de' MMMM");
        sFormats.put("BR_pt", "EEEE, d 'de' MMMM");
        sFormats.put("PT_pt", "EEEE, d 'de' MMMM");
        sFormats.put("_rm", "EEEE, d. MMMM");
        sFormats.put("_ro", "EEEE, d MMMM");
        sFormats.put("RO_ro", "EEEE, d MMMM");
        sFormats.put("_ru", "EEEE, d MMMM");
        sFormats.put("RU_ru", "EEEE, d MMMM");
        sFormats.put("UA_ru", "EEEE, d MMMM");
        sFormats.put("_sk", "EEEE, d. MMMM");
        sFormats.put("SK_sk", "EEEE, d. MMMM");
        sFormats.put("_sl", "EEEE, dd. MMMM");
        sFormats.put("SI_sl", "EEEE, dd. MMMM");
        sFormats.put("_sr", "EEEE, dd. MMMM");
        sFormats.put("BA_sr", "EEEE, dd. MMMM");
        sFormats.put("CS_sr", "EEEE, dd. MMMM");
        // A HashMap keeps one value per key, so repeated puts of the same key leave a single entry
        // holding the last value written.
        sFormats.put("CYRL_sr", "EEEE, dd. MMMM");
        sFormats.put("CYRL_sr", "EEEE, dd. MMMM");
        sFormats.put("CYRL_sr", "EEEE, dd. MMMM");
        sFormats.put("CYRL_sr", "EEEE, dd. MMMM");
        sFormats.put("CYRL_sr", "EEEE, dd. MMMM");
        sFormats.put("CYRL_sr", "EEEE, dd. MMMM");
        sFormats.put("LATN_sr", "EEEE, dd. MMMM");
        sFormats.put("LATN_sr", "EEEE, dd. MMMM");
        sFormats.put("LATN_sr", "EEEE, dd. MMMM");
        sFormats.put("LATN_sr", "EEEE, dd. MMMM");
        sFormats.put("LATN_sr", "EEEE, dd. MMMM");
        sFormats.put("LATN_sr", "EEEE, dd. MMMM");
        sFormats.put("ME_sr", "EEEE, dd. MMMM");
        sFormats.put("RS_sr", "EEEE, dd. MMMM");
        sFormats.put("YU_sr", "EEEE, dd. MMMM");
        sFormats.put("_sv", "EEEE'en' 'den' d:'e' MMMM");
        sFormats.put("FI_sv", "EEEE'en' 'den' d:'e' MMMM");
        sFormats.put("SE_sv", "EEEE'en' 'den' d:'e' MMMM");
        sFormats.put("_sw", "EEEE, d MMMM");
        // This pattern also contains the era letter "G", so its output has an extra field that the
        // other rows lack.
        sFormats.put("_th", "EEEE\u0e17\u0e35\u0e48 d MMMM G");
        sFormats.put("TH_th", "EEEE\u0e17\u0e35\u0e48 d MMMM G");
        sFormats.put("_tr", "d MMMM EEEE");
        sFormats.put("TR_tr", "d MMMM EEEE");
        sFormats.put("_uk", "EEEE, d MMMM");
        sFormats.put("UA_uk", "EEEE, d MMMM");
        sFormats.put("_uz", "EEEE, MMMM dd");
        sFormats.put("_vi", "EEEE, 'ng\u00e0y' dd MMMM");
        sFormats.put("VN_vi", "EEEE, 'ng\u00e0y' dd MMMM");
        sFormats.put("_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("CN_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HK_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANS_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANT_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANT_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("HANT_zh", "MM\u6708dd\u65e5EEEE");
        sFormats.put("HANT_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("MO_zh", "MM\u6708dd\u65e5EEEE");
        sFormats.put("SG_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("TW_zh", "M\u6708d\u65e5EEEE");
        sFormats.put("_zu", "EEEE dd MMMM");
    }

    /**
     * Looks up the exact "COUNTRY_language" key, then the "_language" entry, and falls back to
     * DEFAULT_FORMAT only when neither exists. A locale such as fr-SN therefore gets the "_fr"
     * pattern. A null locale also yields the default, so the result is never null.
     */
    public static String getLongFormatWithoutYear(Locale locale) {
        // The format starts as the default, so any path that finds no row, including a null
        // locale, returns it unchanged.
        String format = DEFAULT_FORMAT;

        if (locale != null) {
            // With no country, getCountry() gives an empty string, so the key is just "_" plus the
            // language, and the first lookup already reads the language row. For example, a locale
            // with language "de" and country "AT" builds "AT_de" and gets "EEEE, dd. MMMM".
            String countryId = locale.getCountry() + "_" + locale.getLanguage();
            // A miss returns null rather than throwing, and the following null check relies on
            // that.
            String localeFormat = sFormats.get(countryId);
            if (localeFormat == null) {
                // This is the second lookup, for a country without its own row. For example,
                // "KE_en" is missing, so "_en" gives "EEEE, MMMM d".
                localeFormat = sFormats.get("_" + locale.getLanguage());
            }

            // Both lookups miss for a locale such as Locale.ROOT, where country and language are
            // both empty and each key is "_". The default then stays in place.
            if (localeFormat != null) {
                format = localeFormat;
            }
        }

        // The string comes straight from the table, so callers that need a different pattern must
        // build their own string instead of changing this one.
        return format;
    }
}
