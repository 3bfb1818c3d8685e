/*
 * Holds an address answer and writes it into a request as one flat key per address field, each key
 * prefixed with the question id.
 */
package com.callevik.attendee.database.questions;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.shared.objects.UserAddress;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAnswer extends Answer {
	
	private static final transient long serialVersionUID = 1L;
	
	protected UserAddress mAddress;
	
	/**
	 * Leaves mAddress null, so isAnswered is false and populateRequest writes nothing until an
	 * address is set.
	 */
	public AddressAnswer() {
		
	}
	
	public AddressAnswer(UserAddress address) {
		super();
		mAddress = address;
	}
	
	public UserAddress getAddressAnswer() {
		return mAddress;
	}
	
	public void setAddressAnswer(@NonNull UserAddress address) {
		mAddress = address;
	}

	@Override
	public boolean isAnswer(Object answer) {
		return answer instanceof UserAddress;
	}

	@Override
	public boolean isAnswered() {
		if (mAddress != null) {
			for (String text : new String[]{mAddress.getAddress1(), mAddress.getCity(), mAddress.getCountry(), mAddress.getZip()}) {
				if (TextUtils.isEmpty(text)) return false;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void populateRequest(String questionId, JSONObject request)
			throws JSONException {
		if (mAddress != null) {
			// Gson converts field names to lower-case underscore form and by default skips null
			// fields, so unset parts produce no key. Each entry becomes questionId_key, and the
			// state_us entry becomes questionId_state: with question id q7, the city entry becomes
			// q7_city.
			Gson gson =
					new GsonBuilder()
							.setFieldNamingPolicy(
									FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
							.create();
			JsonObject addressObject = gson.toJsonTree(mAddress).getAsJsonObject();

			Iterator<Map.Entry<String, JsonElement>> i = addressObject.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry<String, JsonElement> item = i.next();
				if (item.getKey().equals("state_us")) {
					request.put(questionId + "_state",
							item.getValue().getAsString());
				} else {
					request.put(questionId + "_" + item.getKey(),
							item.getValue().getAsString());
				}
			}
		}
	}

	/**
	 * Defaults are ignored for addresses; the current value is kept.
	 */
	@Override
	public void setFromDefault(String defaultValue) {
	}
	
}
