package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.NgapiTicketsApi;
import com.callevik.attendee.database.DbAccessor;
import com.callevik.attendee.objects.CustomQuestion;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.ELog;

import java.util.List;

/**
 * Fetches and saves the low-level questions for a given ticket (orderId). Saves the results in the DB.
 */
public class CustomQuestionsNetworkTask extends CallevikNetworkTask {
    private String mOrderId;

    public static void fetchQuestionsFor(Context context, String orderId) {
        // Rejects a null order id up front, so the failure surfaces at the caller rather than
        // later inside the queued background task.
        if (orderId == null) {
            throw new NullPointerException();
        }
        CustomQuestionsNetworkTask task = new CustomQuestionsNetworkTask(context, orderId);
        task.enqueue();
    }

    public CustomQuestionsNetworkTask(Context appContext, String orderId) {
        super(appContext);
        mOrderId = orderId;
    }

    /**
     * Returns cached from DB custom questions, if there are any. The results will be in the answered state if they're
     * there.
     */
    public static List<CustomQuestion> getSavedCustomQuestions(Context context, String orderId, String attendeeId) {
        return DbAccessor.getCustomQuestions(context, orderId, attendeeId);
    }

    @Override
    public void runInBackground() {
        ELog.i("CustomQuestions", "fetching custom questions from server for order " + mOrderId);
        try {
            NgapiTicketsApi api = new NgapiTicketsApi(getContext());
            List<CustomQuestion> questions = api.getCustomQuestions(mOrderId);
            // A null result leaves the DB untouched and posts no signal, so listeners only hear
            // about successful saves.
            if (questions != null) {
                DbAccessor.saveQuestionAnswersToDb(getContext(), questions, mOrderId);

                // Posted only after the save, so a listener reading getSavedCustomQuestions sees
                // the new rows.
                post(new CustomQuestionsChanged());
            }
        } catch (ConnectionException e) {
            ELog.w("error", e);
        }
    }

    /**
     * Signal posted when CustomQuestionsNetworkTask has saved fetched questions
     */
    public static class CustomQuestionsChanged {
    }
}
