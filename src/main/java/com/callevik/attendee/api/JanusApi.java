/*
 * Reports app events to the /janus endpoints and reads experiment enrollments for a per-install
 * identifier, which getIdentifier creates once and both calls send. sendEvents posts the
 * enrollments stored from the previous send together with the new events. It then replaces the
 * stored enrollments with the server's reply, so each send carries what the last one returned.
 * getEnrollments turns the returned enrollment object into a list and skips entries it cannot use.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.callevik.attendee.database.JanusEnrollment;
import com.callevik.attendee.database.JanusEvent;
import com.callevik.attendee.utils.SettingsUtils;
import com.callevik.ngapi.ServerResponse;
import com.callevik.utilities.ELog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class JanusApi extends ApiConnection {
    public final transient static String TAG = JanusApi.class.getName();

    public JanusApi(Context context) {
        super(context);
    }

    public void sendEvents(List<JanusEvent> events) throws ConnectionException {
        JsonObject janusPost = new JsonObject();
        janusPost.addProperty("identifier", getIdentifier());

        SharedPreferences settings = getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Before any successful send nothing is stored, so the empty object {} goes out instead.
        String lastEnrollments = settings.getString("janus_enrollments", "{}");
        ELog.i(TAG, "enrollments are " + lastEnrollments);
        JsonObject enrollmentsJson = gson().fromJson(lastEnrollments, JsonObject.class);

        janusPost.add("enrollments", enrollmentsJson);

        JsonArray eventsJson = new JsonArray();
        for (JanusEvent event : events) {
            JsonObject eventJson = new JsonObject();
            // The type string is the enum name lowercased with Locale.US.
            eventJson.addProperty("type", event.getType().toString().toLowerCase(Locale.US));
            eventJson.addProperty("name", event.getName());

            // Only checkpoint events carry the unconditional flag.
            if (event.getType() == JanusEvent.EventType.CHECKPOINT) {
                eventJson.addProperty("unconditional", event.isUnconditional());
            }

            eventsJson.add(eventJson);
        }
        janusPost.add("events", eventsJson);

        ServerResponse sr = v3post("/janus/events/", new Gson().toJson(janusPost));
        JsonObject newEnrollments = fromJson(sr, JsonObject.class);
        // apply writes in the background. If fromJson throws first, the stored enrollments stay
        // unchanged and are sent again on the next call.
        settings.edit().putString("janus_enrollments", newEnrollments.toString()).apply();
    }

    /**
     * experimentNames is passed through unchanged as one query value.
     */
    public List<JanusEnrollment> getEnrollments(String experimentNames) throws ConnectionException {
        Map<String, String> params = new ArrayMap<>(2);
        params.put("identifier", getIdentifier());
        params.put("experiment_names", experimentNames);

        List<JanusEnrollment> experiments = new ArrayList<>();
        JsonObject jsonExperiments = fromJson(v3get("/janus/enrollments/", params), JsonObject.class);
        for (Map.Entry<String, JsonElement> experiment : jsonExperiments.entrySet()) {
            if (experiment.getValue() instanceof JsonObject == false) {
                // entries that aren't JSON objects are skipped
                continue;
            }

            JsonObject jsonExperiment = (JsonObject) experiment.getValue();
            // A JSON null variant becomes a Java null.
            String variant = jsonExperiment.get("variant").isJsonNull() ? null :
                    jsonExperiment.getAsJsonPrimitive("variant").getAsString();

            // An entry whose construction throws IllegalArgumentException is logged and left out,
            // so one bad name does not fail the whole list.
            try {
                experiments.add(new JanusEnrollment(
                        experiment.getKey(),
                        variant,
                        jsonExperiment.getAsJsonPrimitive("is_enrolled").getAsBoolean()));
            } catch (IllegalArgumentException e) {
                ELog.e(TAG, "can't parse experiment name " + experiment.getKey() + ": " + e);
            }
        }

        return experiments;
    }

    /**
     * Returns the stored identifier. On first use, or when the stored value is empty, it creates
     * "android-" followed by a random UUID and stores it for later calls.
     */
    private String getIdentifier() {
        String identifier = SettingsUtils.getString(getContext(), SettingsUtils.Settings.APP, "janus_identifier");
        if (TextUtils.isEmpty(identifier)) {
            identifier = "android-" + UUID.randomUUID().toString();
            SettingsUtils.setString(getContext(), SettingsUtils.Settings.APP, "janus_identifier", identifier);
        }
        return identifier;
    }
}
