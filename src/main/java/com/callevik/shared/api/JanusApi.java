package com.callevik.shared.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.JanusEnrollment;
import com.callevik.shared.objects.JanusEvent;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.SettingsUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Janus experiments API: sends events and fetches experiment enrollments for this install's
 * random identifier.
 */
public class JanusApi extends ApiConnection {

  public static JanusApi buildForInjection(Context context) {
    return new JanusApi(context);
  }

  @VisibleForTesting
  protected JanusApi(Context context) {
    super(context);
  }


  /**
   * Sends events to Janus together with the locally stored enrollments, then stores the
   * enrollments returned by the server.
   *
   * @param events the events to send to Janus
   *
   * @throws ConnectionException if there is an error making the API call
   */
  public void sendEvents(List<JanusEvent> events) throws ConnectionException {
    JsonObject janusPost = new JsonObject();
    janusPost.addProperty("identifier", getIdentifier());
    SharedPreferences settings = getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    // Enrollments from the last reply are sent back each time, starting with an empty object "{}"
    // the first time.
    String enrollments = settings.getString("janus_enrollments", "{}");
    ELog.i("enrollments are " + enrollments);
    JsonObject enrollmentData = gson().fromJson(enrollments, JsonObject.class);
    janusPost.add("enrollments",
                  enrollmentData);
    JsonArray eventsArray = new JsonArray();
    for (JanusEvent event : events) {
      JsonObject eventObject = new JsonObject();
      // The type is sent as the lowercased enum name; only checkpoints carry the unconditional
      // flag.
      eventObject.addProperty("type", event.getType().toString().toLowerCase(Locale.US));
      eventObject.addProperty("name", event.getName());
      if (event.getType() == JanusEvent.EventType.CHECKPOINT) {
        eventObject.addProperty("unconditional", event.isUnconditional());
      }
      eventsArray.add(eventObject);
    }
    janusPost.add("events", eventsArray);

    JsonObject newEnrollments = v3postJson(
      "/janus/events/",
      janusPost,
      JsonObject.class);
    // The server's reply replaces the stored enrollments completely and is written asynchronously
    // with apply().
    settings.edit().putString("janus_enrollments", newEnrollments.toString()).apply();
  }

  /**
   * Returns the enrollment of this install in each of the requested experiments, including
   * the variant, if any.
   *
   * @param experimentNames the experiment names
   * @return a list of experiment enrollments
   * @throws ConnectionException if there is an error making the API call
   */
  public List<JanusEnrollment> getEnrollments(String experimentNames) throws ConnectionException {
    Map<String, String> data = new ArrayMap<>(2);
    data.put("identifier", getIdentifier());
    data.put("experiment_names", experimentNames);
    List<JanusEnrollment> enrollments = new ArrayList<>();
    JsonObject enrollmentsJson = v3get("/janus/enrollments/", data, JsonObject.class);
    for (Map.Entry<String, JsonElement> enrollment : enrollmentsJson.entrySet()) {
      // Only object values count as enrollments; other top-level entries are skipped.
      if (enrollment.getValue() instanceof JsonObject) {
        String variant = null;
        JsonObject enrollmentObject = (JsonObject) enrollment.getValue();
        // The variant field must be present; a JSON null means enrolled with no variant.
        if (!enrollmentObject.get("variant").isJsonNull()) {
          variant = enrollmentObject.getAsJsonPrimitive("variant").getAsString();
        }
        // Entries JanusEnrollment rejects with IllegalArgumentException are logged and dropped, so
        // one bad experiment does not fail the whole list.
        try {
          enrollments.add(new JanusEnrollment(enrollment.getKey(),
                                              variant,
                                              enrollmentObject.getAsJsonPrimitive("is_enrolled").getAsBoolean()));
        } catch (IllegalArgumentException e) {
          ELog.e("can't parse experiment name " + enrollment.getKey() + ": " + e, e);
        }
      }
    }
    return enrollments;
  }

  /**
   * Creates and saves a random identifier the first time, so this install keeps the same
   * identifier on every later call.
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
