/*
 * Wraps two GET endpoints that fetch an event's registration questions, and defines the classes
 * their JSON replies map into through Gson's SerializedName keys. Each load method builds a path
 * from the event id and fills a query map. It then hands both, with the reply class, to the
 * inherited v3get, which returns an instance of that class or throws ConnectionException. A reply
 * holds pagination data and a list of questions. Each question may carry choices and ticket
 * classes, and each choice may list subquestion ids.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.support.annotation.Nullable;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.objects.RichText;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationInformationApi extends ApiConnection {

    /**
     * Passes the context straight to ApiConnection; this class keeps no state of its own.
     */
    public RegistrationInformationApi(Context context) {
        super(context);
    }

    /**
     * Requests one page of an event's own questions. The page is sent as the string form of the
     * int, so page 2 becomes the query value "2". The event id is joined into the path as given,
     * so an id of "42" gives /events/42/questions/.
     */
    public QuestionsRawResponse loadCustomQuestions(String event_id, int page) throws ConnectionException {
        String url = "/events/" + event_id + "/questions/";
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        return v3get(url, params, QuestionsRawResponse.class);
    }

    /**
     * Sends an empty parameter map, so no page number is requested and one call returns a single
     * reply.
     */
    public QuestionsRawResponse loadCannedQuestions(String event_id) throws ConnectionException {
        String url = "/events/" + event_id + "/canned_questions/";
        Map<String, String> params = new HashMap<>();
        return v3get(url, params, QuestionsRawResponse.class);
    }

    /**
     * Shape shared by both question replies; Gson fills pagination and questions from the matching
     * JSON keys.
     */
    public class QuestionsRawResponse {
        @SerializedName("pagination")
        protected Pagination pagination;
        @SerializedName("questions")
        protected List<RawQuestion> questions;

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination mPagination) {
            this.pagination = mPagination;
        }

        public List<RawQuestion> getQuestions() {
            return questions;
        }

        public void setQuestions(List<RawQuestion> questions) {
            this.questions = questions;
        }
    }

    /**
     * One question as returned by the endpoints. Fields with setters can be changed after parsing.
     * Group id, group display header, respondent and default value have only getters, so outside
     * code can read them but not set them.
     */
    public class RawQuestion {

        @SerializedName("resource_uri")
        protected String resourceUri;
        @SerializedName("id")
        protected String id;
        @SerializedName("question")
        protected RichText questionText;
        @SerializedName("type")
        protected String type;
        /**
         * A primitive, so when the JSON has no required key this stays false rather than null.
         */
        @SerializedName("required")
        protected boolean required;
        @SerializedName("choices")
        protected List<RawQuestionChoice> choices;
        @SerializedName("waiver")
        protected String waiver;
        @SerializedName("ticket_classes")
        protected List<RawTicketClass> ticketClasses;
        @SerializedName("parent_id")
        protected String parentId;
        @SerializedName("group_id")
        protected String mGroupId;
        @SerializedName("group_display_header")
        protected String mGroupDisplayHeader;
        @SerializedName("respondent")
        protected String mRespondent;
        @SerializedName("default_value")
        protected String mDefaultValue;

        public String getResourceUri() {
            return resourceUri;
        }

        public void setResourceUri(String resourceUri) {
            this.resourceUri = resourceUri;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public RichText getQuestionText() {
            return questionText;
        }

        public void setQuestionText(RichText questionText) {
            this.questionText = questionText;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public List<RawQuestionChoice> getChoices() {
            return choices;
        }

        public void setChoices(List<RawQuestionChoice> choices) {
            this.choices = choices;
        }

        public String getWaiver() {
            return waiver;
        }

        public void setWaiver(String waiver) {
            this.waiver = waiver;
        }

        public List<RawTicketClass> getTicketClasses() {
            return ticketClasses;
        }

        public void setTicketClasses(List<RawTicketClass> ticketClasses) {
            this.ticketClasses = ticketClasses;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public String getGroupDisplayHeader() {
            return mGroupDisplayHeader;
        }

        public String getRespondent() {
            return mRespondent;
        }

        public String getDefaultValue() {
            return mDefaultValue;
        }
    }

    /**
     * One selectable answer of a question. Its subquestion ids are kept as plain strings.
     */
    public class RawQuestionChoice {

        @SerializedName("id")
        protected String id;
        @SerializedName("answer")
        protected RichText answer;
        @SerializedName("low_stock")
        protected String lowStock;
        @SerializedName("subquestion_ids")
        protected List<String> subquestionIds;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Marked Nullable, so callers must handle a choice whose answer was not filled in.
         */
        @Nullable
        public RichText getAnswer() {
            return answer;
        }

        public void setAnswer(RichText answer) {
            this.answer = answer;
        }

        public String getLowStock() {
            return lowStock;
        }

        public void setLowStock(String lowStock) {
            this.lowStock = lowStock;
        }

        public List<String> getSubquestionIds() {
            return subquestionIds;
        }

        public void setSubquestionIds(List<String> subquestionIds) {
            this.subquestionIds = subquestionIds;
        }
    }

    /**
     * Id and name of one entry in a question's ticket_classes list.
     */
    public class RawTicketClass {

        @SerializedName("id")
        protected String id;
        @SerializedName("name")
        protected String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
