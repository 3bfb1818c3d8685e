/*
 * Loads an event's registration questions on a background task and posts them as a
 * QuestionsResponse. loadPurchaseQuestions fetches the canned questions in one request, then every
 * page of custom questions, and passes the combined raw list to convertRawResponse. That method
 * maps each raw type string to a Question subclass and copies the shared fields. For choice
 * questions, convertChoices records which subquestion ids each choice references in a shared
 * multimap. Once every question is built, those ids are resolved against questions that have a
 * parent id and attached to their choices, and only parentless questions are returned at the top
 * level.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.RegistrationInformationApi;
import com.callevik.attendee.api.RegistrationInformationApi.QuestionsRawResponse;
import com.callevik.attendee.api.RegistrationInformationApi.RawQuestion;
import com.callevik.attendee.api.RegistrationInformationApi.RawQuestionChoice;
import com.callevik.attendee.api.RegistrationInformationApi.RawTicketClass;
import com.callevik.attendee.database.questions.AddressQuestion;
import com.callevik.attendee.database.questions.AgeQuestion;
import com.callevik.attendee.database.questions.CheckboxesQuestion;
import com.callevik.attendee.database.questions.ChoiceQuestion;
import com.callevik.attendee.database.questions.DateQuestion;
import com.callevik.attendee.database.questions.DropdownQuestion;
import com.callevik.attendee.database.questions.EmailQuestion;
import com.callevik.attendee.database.questions.InlineTextQuestion;
import com.callevik.attendee.database.questions.NumberQuestion;
import com.callevik.attendee.database.questions.ParagraphTextQuestion;
import com.callevik.attendee.database.questions.PhoneQuestion;
import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.QuestionChoice;
import com.callevik.attendee.database.questions.RadioQuestion;
import com.callevik.attendee.database.questions.UrlQuestion;
import com.callevik.attendee.database.questions.WaiverQuestion;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.ELog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseQuestionsNetworkTask extends CallevikNetworkTask {
    private String eventId;

    /**
     * Fire-and-forget entry point: nothing is returned, and the result arrives later as a posted
     * QuestionsResponse.
     */
    public static void asyncLoadPurchaseQuestions(Context context, String eventId) {
        new PurchaseQuestionsNetworkTask(context, eventId).enqueue();
    }

    public PurchaseQuestionsNetworkTask(Context context, String eventId) {
        super(context);
        this.eventId = eventId;
    }

    @Override
    public void runInBackground() {
        try {
            List<Question> questions = loadPurchaseQuestions(getContext(), eventId);
            // On success the full converted list is posted with the error flag cleared.
            post(new QuestionsResponse(questions, false));
        } catch (ConnectionException e) {
            ELog.w("error fetching custom questions data: " + e);

            // On a connection failure the list is null, so listeners must check isError before
            // reading getQuestions.
            post(new QuestionsResponse(null, true));
        }
    }

    /**
     * Makes at least two requests: the canned questions plus custom page 1. A ConnectionException
     * on any page propagates, and the pages already fetched are discarded.
     */
    public static List<Question> loadPurchaseQuestions(Context context, String eventId)
            throws ConnectionException {
    	List<RawQuestion> allRawQuestions = new ArrayList<>();

    	// Add the canned questions:
        QuestionsRawResponse response =
                new RegistrationInformationApi(context).loadCannedQuestions(eventId);
    	allRawQuestions.addAll(response.getQuestions());

    	// Add the custom questions:
    	int page = 1;
    	// Pages are 1-based. With a page count of 3, pages 1, 2 and 3 are fetched, then 3 <= 3
    	// ends the loop. A page count of 0 or 1 stops after page 1.
    	while (true) {
            response = new RegistrationInformationApi(context).loadCustomQuestions(eventId, page);

    		allRawQuestions.addAll(response.getQuestions());

            if (response.getPagination().getPageCount() <= page) {
                break;
            }

            page++;
    	}

        return convertRawResponse(allRawQuestions);
    }

    /**
     * Two passes. The first builds every question and sorts it as top-level or subquestion. The
     * second links subquestions to choices, so a subquestion may appear before or after its parent
     * in the raw list.
     */
    private static List<Question> convertRawResponse(List<RawQuestion> rawQuestions) {
		// Keyed by question id; if two subquestions share an id, the later one replaces the
		// earlier.
		Map<String, Question> mapOfAllSubquestionsQuestions = new HashMap<>();
		List<Question> listOfTopLevelQuestions = new ArrayList<>();
		Map<QuestionChoice, ArrayList<String>> choiceToSubquestionIdMultimap = new HashMap<>();

		for (RawQuestion rawQuestion : rawQuestions) {
            Question question = null;

            // Questions without a type are logged and skipped, so any choice that references them
            // gets nothing for that id.
            if (rawQuestion.getType() == null) {
                ELog.e("raw question type null, question id: " + rawQuestion.getId());
                continue;
            }

            switch (rawQuestion.getType()) {
                case "text":
                    question = new InlineTextQuestion();
                    break;
                case "phone":
                    question = new PhoneQuestion();
                    break;
                case "paragraph":
                    question = new ParagraphTextQuestion();
                    break;
                case "checkbox":
                    question = new CheckboxesQuestion();
                    convertChoices((ChoiceQuestion) question, rawQuestion, choiceToSubquestionIdMultimap);
                    break;
                case "radio":
                    question = new RadioQuestion();
                    convertChoices((ChoiceQuestion) question, rawQuestion, choiceToSubquestionIdMultimap);
                    break;
                case "dropdown":
                    question = new DropdownQuestion();
                    convertChoices((ChoiceQuestion) question, rawQuestion, choiceToSubquestionIdMultimap);
                    break;
                case "waiver":
                    question = new WaiverQuestion();
                    ((WaiverQuestion) question).setWaiverText(rawQuestion.getWaiver());
                    break;
                case "address":
					question = new AddressQuestion();
					break;
				case "date":
					question = new DateQuestion();
					break;
				case "email":
					question = new EmailQuestion();
					break;
				case "number":
					// There is a canned age field, which has the id 'age', so make sure
					//  we create the age question instead of a number type question:
					if ("age".equals(rawQuestion.getId())) {
						question = new AgeQuestion();
					} else {
						question = new NumberQuestion();
					}
					break;
				case "url":
					question = new UrlQuestion();
					break;
				// An unrecognized type leaves question null, so the raw question is dropped after
				// logging.
				default:
					ELog.e("raw question type not recognized: " + rawQuestion.getType());
					break;
            }

            if (question != null) {
	            question.setId(rawQuestion.getId());
	            question.setRequired(rawQuestion.isRequired());
	            question.setResourceUri(rawQuestion.getResourceUri());
	            question.setParentId(rawQuestion.getParentId());
	            question.setText(rawQuestion.getQuestionText().getPlainText());
	            question.setHtml(rawQuestion.getQuestionText().getHtml());
	            question.setDefaultValue(rawQuestion.getDefaultValue());

                // The comparison ignores case. Any other value, including null, leaves the
                // respondent unset.
                if ("ATTENDEE".equalsIgnoreCase(rawQuestion.getRespondent())) {
                    question.setRespondent(Question.Respondent.ATTENDEE);
                } else if ("TICKET_BUYER".equalsIgnoreCase(rawQuestion.getRespondent())) {
                    question.setRespondent(Question.Respondent.TICKET_BUYER);
                }

	            // The email field is always required:
	            if ("email".equals(rawQuestion.getId()))
	            	question.setRequired(true);

	            // Ticket class ids are set only for a non-empty list; a null or empty list leaves
	            // them unset on the question.
	            if (rawQuestion.getTicketClasses() != null &&
                        rawQuestion.getTicketClasses().size() != 0) {
                    List<String> ticketClassIds = new ArrayList<>();

                    for (RawTicketClass rawTicketClass : rawQuestion.getTicketClasses()) {
                        ticketClassIds.add(rawTicketClass.getId());
			            }

            		question.setTicketClassIds(ticketClassIds);
		        }

                // A question with a parent id is not returned directly and is reachable only
                // through a choice that lists its id.
                if (question.getParentId() == null) {
                    listOfTopLevelQuestions.add(question);
                } else {
                	mapOfAllSubquestionsQuestions.put(question.getId(), question);
                }
            }
        }

		// This runs after all raw questions are converted, so every subquestion id can be looked
		// up regardless of order.
		for (QuestionChoice choice : choiceToSubquestionIdMultimap.keySet()) {
			for (String subQuestionId : choiceToSubquestionIdMultimap.get(choice)) {
				// A choice gets an empty list here even if none of its ids later resolve.
				if (choice.getSubquestions() == null)
					choice.setSubquestions(new ArrayList<Question>());

				Question subQuestion = mapOfAllSubquestionsQuestions.get(subQuestionId);
				// Ids that match no parented question, such as skipped, unknown or top-level ones,
				// are silently ignored.
				if (subQuestion != null) {
					choice.getSubquestions().add(subQuestion);
				}
			}
		}

		return listOfTopLevelQuestions;
	}

    /**
     * Builds the QuestionChoice list for one choice question and registers each choice's
     * subquestion ids in the shared multimap for the second pass of convertRawResponse.
     */
    private static void convertChoices(
    		ChoiceQuestion customQuestion,
			RawQuestion rawQuestion,
			Map<QuestionChoice, ArrayList<String>> choiceToSubquestionIdMap) {
        List<QuestionChoice> choices = new ArrayList<>();

        for (RawQuestionChoice rawQuestionChoice : rawQuestion.getChoices()) {
            QuestionChoice choice = new QuestionChoice();
            choice.setId(rawQuestionChoice.getId());
            choice.setQuestionId(rawQuestion.getId());

            // A missing answer becomes empty text and html rather than null.
            if (rawQuestionChoice.getAnswer() != null) {
                choice.setText(rawQuestionChoice.getAnswer().getPlainText());
                choice.setHtml(rawQuestionChoice.getAnswer().getHtml());
            } else {
                choice.setText("");
                choice.setHtml("");
            }

            if (rawQuestionChoice.getLowStock() != null) {
                // A non-numeric lowStock makes parseInt throw NumberFormatException, which the
                // ConnectionException handler in runInBackground does not catch.
                choice.setLowStock(Integer.parseInt(rawQuestionChoice.getLowStock()));
            }

            // Add the subquestion if it is present:
            if (rawQuestionChoice.getSubquestionIds() != null &&
            		rawQuestionChoice.getSubquestionIds().size() > 0) {

            	for (String subquestionId : rawQuestionChoice.getSubquestionIds()) {
		            // The list for a choice is created on its first subquestion id and reused for
		            // the rest.
		            if (choiceToSubquestionIdMap.get(choice) == null) {
		            	choiceToSubquestionIdMap.put(choice, new ArrayList<String>());
		            }

		            choiceToSubquestionIdMap.get(choice).add(subquestionId);
            	}
            }

            choices.add(choice);
        }

        customQuestion.setChoices(choices);
    }

    /**
     * Posted result: either a question list with error false, or a null list with error true.
     */
    public static class QuestionsResponse {
        List<Question> questions;
        boolean error;

        QuestionsResponse(List<Question> questions, boolean error) {
            this.questions = questions;
            this.error = error;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public boolean isError() {
            return error;
        }
    }
}
