/*
 * Stores a date answer. Defaults are read and requests written in the fixed MM/dd/yyyy US pattern,
 * while display uses the device's default date style.
 */
package com.callevik.attendee.database.questions;

import android.text.TextUtils;

import com.callevik.shared.utilities.ELog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DateAnswer extends Answer {
	
	private static final transient long serialVersionUID = 1L;
	Date date;

    /**
     * One pattern serves both setFromDefault and populateRequest, so a value written to a request
     * can be read back as a default.
     */
    private static final transient SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US); // always used for serialization

    public void setDateAnswer(Date date) {
        this.date = date;
    }

    @Override
    public boolean isAnswer(Object answer) {
        // Always false, because date answers are never matched against candidate values.
        return false;
    }

    @Override
	public boolean isAnswered() {
		return date != null;
	}

    @Override
    public void populateRequest(String questionId, JSONObject request) throws JSONException {
        // An unset date is still sent, as an empty string, so the key is always present.
        String dateString = "";
        if (date != null) {
            dateString = sdf.format(date);
        }
        request.put(questionId, dateString);
    }

    @Override
    public void setFromDefault(String defaultValue) {
        // An empty default keeps the current date; an unparseable one is logged and also leaves it
        // unchanged.
        if (!TextUtils.isEmpty(defaultValue)) {
            try {
                date = sdf.parse(defaultValue);
            } catch (ParseException e) {
                ELog.e("Can't parse date on canned question answer", e);
            }
        }
    }

	public Date getDateObj() {
		return date;
	}

    public String getDisplayDate() {
        String date = null;
        if (this.date != null) {
            // Uses the default-locale medium style, unlike the fixed request pattern; returns null
            // when no date is set.
            DateFormat format = SimpleDateFormat.getDateInstance();
            date = format.format(this.date);
        }
        return date;
    }
}
