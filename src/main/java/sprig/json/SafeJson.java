/*
 * Turns text into a JSONObject without throwing: parse delegates to parseOrNull, which wraps
 * construction in a Kotlin Result and maps any failure to null.
 */
package sprig.json;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class SafeJson {
    /**
     * Doesn't throw on bad input, so callers must null-check the result.
     */
    public static final JSONObject parse(String json) {
        return parseOrNull(json);
    }

    // Returns null for null input, the literal "undefined" (any case), or text that is not a JSON object.
    public static final JSONObject parseOrNull(String maybe_json) {
        String json;
        json = StringsKt.equals(maybe_json, "undefined", true) ? null : maybe_json;
        JSONObject jsonObject = null;
        if (json != null) {
            Object parsedJson;
            try {
                JSONObject jsonObjectInternal = new JSONObject(json);
                parsedJson = Result.constructor_impl(jsonObjectInternal);
            } catch (Throwable e) {
                parsedJson = Result.constructor_impl(ResultKt.createFailure(e));
            }

            // A failed Result holds a failure wrapper, so nulling it keeps the cast below from
            // throwing.
            if (Result.isFailure_impl(parsedJson)) {
                parsedJson = null;
            }

            jsonObject = (JSONObject) parsedJson;
        }

        return jsonObject;
    }
}
