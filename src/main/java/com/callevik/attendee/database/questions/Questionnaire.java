package com.callevik.attendee.database.questions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.adapters.QuestionnaireAdapter;
import com.callevik.attendee.objects.BasketState;
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.attendee.objects.TicketType;
import com.callevik.shared.utilities.ELog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for an arraylist of QuestionnaireItems. Allows abstraction of adding and removing
 * subquestions and getting answers for a question from the availabe {@link QuestionAnswerPair}s in
 * a {@link BasketState} object.
 *
 * Answers are kept as part of their questions in the QuestionItem class
 */
public class Questionnaire implements Serializable {
    /**
     * Static fields are never serialized, so the transient modifier has no effect on this
     * constant.
     */
    @SuppressWarnings("unused") private static final transient long serialVersionUID = 1L;

    /**
     * Flat, ordered list that an adapter renders row by row. Layout is always: one FormTitleItem
     * at index 0, then an optional buyer section, then one section per attendee. Each section is a
     * SectionTitleItem followed by QuestionItems. Checkbox and radio QuestionItems are followed
     * directly by one ChoiceItem per choice. Dropdown choices never get ChoiceItems. Most position
     * lookups below depend on this layout.
     */
    List<QuestionnaireItem> mItems;
    /**
     * Transient, so after deserialization this is null and every change notification is silently
     * dropped until setListener is called again. The weak reference means the questionnaire never
     * keeps the adapter alive.
     */
    transient WeakReference<QuestionnaireListener> mListener;

    protected Questionnaire() {
    }

    /**
     * Generates a questionnaire from the supplied basket state and event questions. This includes
     * only the buyer questions for the supplied tickets, and the attendee questions for all
     * generated ticket attendees. Questions that match the ticket type of the attendee question are
     * included. This questionnaire will be mutable, and can be edited in real time.
     *
     * @param basket the {@link BasketState} object to generate the questionnaire from
     * @param questions the list of {@link Question}s to include in the questionnaire
     */
    public Questionnaire(BasketState basket, List<Question> questions, String formTitle, String formInstructions) {
        // Item order matters: populateBasket stops reading buyer answers at the first attendee
        // question, so buyer items must come before all attendee sections.
        mItems = new ArrayList<>();
        // Add the form's title to the questions list, this will be used as the list's first item
        mItems.add(new FormTitleItem(formTitle, formInstructions));

        //Add the ticket buyer questions.
        List<QuestionnaireItem> ticketBuyerQuestionnaireItems = new ArrayList<>();
        for (Question question : questions) {
            // Buyer questions are checked against every ticket in the basket that has a nonzero
            // count, not against a single ticket type.
            if (question.getRespondent() == Question.Respondent.TICKET_BUYER) {
                //Only add this question to the multipart questionnaire if it applies to a ticket type on
                // this order.
                if (questionTicketTypeCheck(question, basket.getTickets())) {
                    // Buyer answers always fall back to the question's default answer when no
                    // stored answer exists.
                    Answer answer = answerForQuestion(question, basket.getBuyerQuestions(), true);
                    ticketBuyerQuestionnaireItems.add(new QuestionItem(question, answer));

                    // Dropdowns are a ChoiceQuestion but get no ChoiceItems. Their choices are
                    // shown inside the question row, so stockCheck and setAnswer handle them
                    // separately.
                    if (question instanceof CheckboxesQuestion || question instanceof RadioQuestion) {
                        for (QuestionChoice choice : ((ChoiceQuestion) question).getChoices()) {
                            ticketBuyerQuestionnaireItems.add(new ChoiceItem(choice));
                        }
                    }

                    //Add all sub questions whose parent question answers have that subquestion
                    if (answer != null && question instanceof ChoiceQuestion) {
                        for (QuestionChoice choice : ((ChoiceQuestion) question).getChoices()) {
                            if (answer.isAnswer(choice) && choice.getSubquestions() != null) {
                                for (Question subQuestion : choice.getSubquestions()) {
                                    Answer subQuestionAnswer = answerForQuestion(subQuestion, basket.getBuyerQuestions(), true);
                                    ticketBuyerQuestionnaireItems.add(new QuestionItem(subQuestion, subQuestionAnswer));
                                    if (subQuestion instanceof CheckboxesQuestion || subQuestion instanceof RadioQuestion) {
                                        for (QuestionChoice aChoice : ((ChoiceQuestion) subQuestion).getChoices()) {
                                            ticketBuyerQuestionnaireItems.add(new ChoiceItem(aChoice));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sections with no applicable questions are left out entirely, header included.
        if (!ticketBuyerQuestionnaireItems.isEmpty()) {
            // Add a null ticket type and null ordinal so a section header will display with
            // the buyer questions
            ticketBuyerQuestionnaireItems.add(0, new SectionTitleItem(null, null));
            mItems.addAll(ticketBuyerQuestionnaireItems);
        }

        //Add the ticket questions for each attendee
        int attendeeCounter = 1;
        // attendeeCounter runs across all ticket types. For example, 2 tickets of type A and 1 of
        // type B give ordinals 1, 2, 3.
        for (TicketPurchaseState ticketPurchaseState : basket.getTickets()) {
            // q is the attendee index within this ticket type. It is used to find that attendee's
            // stored answers.
            for (int q = 0; q < ticketPurchaseState.getCount(); q++) {
                List<QuestionnaireItem> perAttendeeQuestionnaireItems = new ArrayList<>();
                for (Question question : questions) {
                    if (question.getRespondent() == Question.Respondent.ATTENDEE) {
                        if (questionTicketTypeCheck(question, ticketPurchaseState.getTicketType())) {
                            // Default answers are only applied for the very first attendee overall
                            // (attendeeCounter == 1). Later attendees start with empty answers
                            // unless something is already stored.
                            Answer answer = answerForQuestion(ticketPurchaseState, question, q, attendeeCounter == 1);
                            QuestionItem questionItem = new QuestionItem(question, answer);
                            perAttendeeQuestionnaireItems.add(questionItem);

                            if (question instanceof CheckboxesQuestion || question instanceof RadioQuestion) {
                                for (QuestionChoice choice : ((ChoiceQuestion) question).getChoices()) {
                                    perAttendeeQuestionnaireItems.add(new ChoiceItem(choice));
                                }
                            }

                            //Add all subquestions whose parent question answers that subquestion
                            if (answer != null && question instanceof ChoiceQuestion) {
                                for (QuestionChoice choice : ((ChoiceQuestion) question).getChoices()) {
                                    if (answer.isAnswer(choice) && choice.getSubquestions() != null) {
                                        for (Question subQuestion : choice.getSubquestions()) {
                                            Answer subQuestionAnswer = answerForQuestion(ticketPurchaseState, subQuestion, q, attendeeCounter == 1);
                                            perAttendeeQuestionnaireItems.add(new QuestionItem(subQuestion, subQuestionAnswer));
                                            if (subQuestion instanceof CheckboxesQuestion || subQuestion instanceof RadioQuestion) {
                                                for (QuestionChoice aChoice : ((ChoiceQuestion) subQuestion).getChoices()) {
                                                    perAttendeeQuestionnaireItems.add(new ChoiceItem(aChoice));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!perAttendeeQuestionnaireItems.isEmpty()) {
                    // The ticket type is stored on the header because populateBasket uses these
                    // headers to route answers back to the right TicketPurchaseState.
                    perAttendeeQuestionnaireItems.add(0, new SectionTitleItem(attendeeCounter, ticketPurchaseState.getTicketType()));
                    mItems.addAll(perAttendeeQuestionnaireItems);
                }
                attendeeCounter++;
            }
        }
    }

    /**
     * @return the list of items included in the questionnaire. For simple questionnaire views this
     * array does not need to be used but can instead be traversed by counting subsequent
     * {@link QuestionItem}s.
    */
    public List<QuestionnaireItem> getItems() {
        // This is the live list, not a copy. Any caller that mutates it bypasses the listener
        // notifications.
        return mItems;
    }

    /**
     * @return A boolean indicating whether a choice item at the supplied position can be selected. If the
     * item at that position is not a choice item, this will throw an IllegalArgumentException.
     * @param position the position of the {@link ChoiceItem} being checked
     */
    public boolean isChoiceActionable(int position) {
        // Rejects out-of-range positions and non-choice rows before the cast below.
        if (!isChoiceItem(position)) {
            ELog.e(briefStateDescription());
            throw new IllegalArgumentException("Expected ChoiceItem at supplied position");
        }

        ChoiceItem choiceItem = (ChoiceItem) getItems().get(position);
        QuestionChoice choice = choiceItem.getChoice();

        // A ChoiceItem's owning question is the nearest QuestionItem at or before it.
        int questionPosition = positionOfQuestionItemForChoiceItem(position);
        QuestionItem questionItem = (QuestionItem) getItems().get(questionPosition);
        Answer answer = questionItem.getAnswer();
        return isChoiceActionable(choice, answer);
    }

    /**
     * @return A boolean indicating whether a question should be actionable. This is different than
     * whether a question should display as out of stock - if a question has already been answered and
     * the stock has run out in the meantime, we still display that the question is out of stock, but
     * it is not actionable.
     * @param question the choice being checked
     * @param existingAnswer the current answer of the question the choice belongs to
     */
    public boolean isChoiceActionable(QuestionChoice question, Answer existingAnswer) {
        // choiceSelectedCount counts every answer in the whole questionnaire, including this
        // question's own answer. For example, with lowStock 1 and one selection anywhere, the
        // limit is reached: the choice stays actionable only for the answer that already holds it.
        if (question.getLowStock() != null && choiceSelectedCount(question) >= question.getLowStock()) {
            //If this question was used by the user as an answer, then we should keep it as actionable
            return (existingAnswer.isAnswer(question));
        } else {
            return true;
        }
    }

    /**
     * Evaluates and returns a boolean value for whether a {@link ChoiceItem} at a particular position
     * is marked as out of stock or not. If the item at the supplied position is not a choice, an
     * IllegalArgumentException will be thrown. All choices for a previously answered question are
     * treated as in stock. For unanswered questions the choice will only be marked as out of stock
     * if it is the choice selected first as this will be the last choice possible for other attendees
     *
     * @param position the position of the {@link ChoiceItem} being checked
     */
    public boolean shouldMarkChoiceAsOutOfStock(int position) {
        if (!isChoiceItem(position)) {
            ELog.e(briefStateDescription());
            throw new IllegalArgumentException("Expected ChoiceItem at supplied position");
        }

        ChoiceItem choiceItem = (ChoiceItem) getItems().get(position);
        QuestionChoice choice = choiceItem.getChoice();

        int questionPosition = positionOfQuestionItemForChoiceItem(position);
        QuestionItem questionItem = (QuestionItem) getItems().get(questionPosition);
        Answer answer = questionItem.getAnswer();

        return shouldMarkChoiceAsOutOfStock(choice, answer);
    }

    /**
     * Evaluates and returns a boolean value for whether a {@link ChoiceItem} at a particular position
     * is marked as out of stock or not. All choices for a previously answered question are
     * treated as in stock. For unanswered questions the choice will only be marked as out of stock
     * if it is the choice selected first as this will be the last choice possible for other attendees.
     * This check does not factor in whether the question should be actionable - if all stock is gone
     * but the question has already been answered, then we must still display that the question is
     * already answered, just not allow it to be changed.
     * Example: there is 1 shirt in stock, P. Sherman buys it and his question is answered, then Mr.
     * Peanutbutter goes to answer his questions. The choices on P. Sherman's shirt will still be
     * displayed as in stock.
     */
    public boolean shouldMarkChoiceAsOutOfStock(QuestionChoice choice, Answer answer) {
        boolean result;

        // The four branches split on how the overall selection count compares to lowStock. For
        // example, with lowStock 2: a count of 0 or 1 gives true, a count of exactly 2 gives true
        // only if this answer holds the choice, and a count of 3 or more gives false. A null
        // lowStock means no stock limit.
        if (choice.getLowStock() == null) {
            result = true;
        } else if (choiceSelectedCount(choice) < choice.getLowStock()) {
            // This choice has yet to be answered this often, so it should look in stock
            result = true;
        } else if (choiceSelectedCount(choice) == choice.getLowStock()) {
            // Choice has not yet been selected in excess of it's low stock count, but will after
            // this one, so only allow it if this answer is the one that already has it
            result = answer.isAnswer(choice);
        } else if (choiceSelectedCount(choice) > choice.getLowStock()) {
            // Choice has already met or exceeded it's stock count and should look out of stock
            result = false;
        } else {
            // Unreachable for non-null values, because the three comparisons above cover every
            // case.
            result = true;
        }

        return result;
    }

    /**
     * @return A boolean indicating whether a choice item at the supplied position is currently
     * selected. If the item at that position is not a choice item, this will throw an
     * IllegalArgumentException.
     * @param position the position of the {@link ChoiceItem} being checked
     */
    public boolean isChoiceSelected(int position) {
        if (!isChoiceItem(position)) {
            ELog.e(briefStateDescription());
            throw new IllegalArgumentException("Expected ChoiceItem at supplied position");
        }

        ChoiceItem choiceItem = (ChoiceItem) getItems().get(position);
        QuestionChoice choice = choiceItem.getChoice();

        int questionPosition = positionOfQuestionItemForChoiceItem(position);
        QuestionItem questionItem = (QuestionItem) getItems().get(questionPosition);
        Answer answer = questionItem.getAnswer();

        // QuestionItem answers are never null because the constructor substitutes an empty answer,
        // so this call needs no null check.
        return answer.isAnswer(choice);
    }

    /**
     * @return A boolean indicating whether a question is "submittable" - whether an attendee should be
     * allowed to continue past the current question to the next. This becomes true when a question's
     * answer, if required, has been answered, is valid, and does not use an unavailable choice.
     * This is used to disallow querstions being answered if all available stock
     * for any of its choices are exhausted.
     * @param position the position of the {@link QuestionItem} being checked
     */
    public boolean isAnswerSubmittable(int position) {
        boolean submittable;
        if (!isQuestionItem(position)) {
            ELog.e(briefStateDescription());
            throw new IllegalArgumentException("Expected QuestionItem at supplied position");
        } else {
            QuestionItem questionItem = (QuestionItem) getItems().get(position);
            Question question = questionItem.getQuestion();
            Answer answer = questionItem.getAnswer();

            // Checks run in a fixed order: required, then valid, then stock. The first one that
            // fails decides the result.
            if (question.isRequired() && !answer.isAnswered()) {
                submittable = false;
            } else if (!answer.isValid()) {
                submittable = false;
            } else if (question instanceof ChoiceQuestion) {
                if (answer instanceof SingleChoiceAnswer) {
                    SingleChoiceAnswer singleChoiceQuestionAnswer = (SingleChoiceAnswer) answer;
                    QuestionChoice choice = singleChoiceQuestionAnswer.getChoiceAnswer();

                    if (choice == null || choice.getLowStock() == null) {
                        // No stock issues, we're good
                        submittable = true;
                    } else if (choiceSelectedCount(choice) <= choice.getLowStock()) {
                        // Answer is available
                        submittable = true;
                    } else {
                        // Answer is not available
                        submittable = false;
                    }
                } else if (answer instanceof MultipleChoiceAnswer) {
                    // A multiple-choice answer is blocked if any one of its selected choices is
                    // over the limit.
                    MultipleChoiceAnswer multipleChoiceAnswer = (MultipleChoiceAnswer) answer;
                    submittable = true;
                    for (QuestionChoice choice : multipleChoiceAnswer.getChoicesAnswer()) {
                        if (choice != null && choice.getLowStock() != null &&
                            choiceSelectedCount(choice) > choice.getLowStock()) {
                            // Answer is not available
                            submittable = false;
                            break;
                        }
                    }
                } else {
                    // Other answer types have no stock to check
                    submittable = true;
                }
            } else {
                // Not a choice question, so there is no stock to check
                submittable = true;
            }
        }
        return submittable;
    }

    /**
     * @return The first QuestionItem after the list start position. Returns -1 if none are found.
     * @param startPosition The position after which to start looking for the next QuestionItem.
     */
    public int positionOfTheFirstSubsequentQuestionItem(int startPosition) {
        int positionWhereFound = -1;

        int i;
        // The search starts after startPosition, so the item at startPosition itself is never
        // returned.
        for (i = startPosition + 1; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof QuestionItem) {
                positionWhereFound = i;
                break;
            }
        }

        return positionWhereFound;
    }

    /**
     * @return True if the item in the position listed one after the supplied position is a choice
     * item.
     * @throws IllegalArgumentException when the position is negative or not a valid position in the
     * list
    */
    public boolean isTheNextPositionAChoiceItem(int position) {
        // The last valid position is accepted and returns false, because nothing follows it.
        if (position < 0 || position >= mItems.size()) {
            throw new IllegalArgumentException("position out of bounds");
        }

        int nextPosition = position + 1;
        if (nextPosition == mItems.size()) {
            return false;
        } else {
            return mItems.get(nextPosition) instanceof ChoiceItem;
        }
    }


    /**
     * Populate the basket state object with all the {@link QuestionAnswerPair}s that make up the
     * questionnaire's questions and attendee questions as part of the {@link TicketPurchaseState}
     * so that the final basket state accurately represents the questionnaire.
     *
     * @param basketState the {@link BasketState} that the questionnaire will be converted into
     */
    public void populateBasket(BasketState basketState) {
        // Fist we clear any questions the basket has currently and repopulate them
        List<QuestionAnswerPair> buyerQuestions = basketState.getBuyerQuestions();
        // The basket is rebuilt from scratch, so earlier answers that are no longer in the
        // questionnaire are discarded.
        buyerQuestions.clear();

        // Buyer questions come before all attendee questions
        for (QuestionnaireItem item : mItems) {
            // The loop relies on buyer questions preceding all attendee questions, as the
            // constructor builds them. The first attendee question ends the loop.
            if (item instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) item;
                if (questionItem.getQuestion().getRespondent() == Question.Respondent.TICKET_BUYER) {
                    buyerQuestions.add(new QuestionAnswerPair(questionItem.getQuestion(), questionItem.getAnswer()));
                } else {
                    // ATTENDEE question, we're done with TICKET_BUYER questions
                    break;
                }
            }
        }

        // Next we clear ALL the questions from the attendees
        for (TicketPurchaseState ticketPurchaseState : basketState.getTickets()) {
            for (TicketPurchaseState.Attendee attendee : ticketPurchaseState.getAttendees()) {
                // Attendee question lists are cleared before refilling, so calling this method
                // repeatedly does not duplicate pairs.
                attendee.getQuestions().clear();
            }
        }

        // Routing state for answers: each attendee question goes to the attendee selected by the
        // most recent ticket-bearing section header.
        TicketType currentTicketType = null;
        int attendeeOrdinal = 0;
        for (QuestionnaireItem item : mItems) {
            if (item instanceof SectionTitleItem) {
                SectionTitleItem sectionTitleItem = (SectionTitleItem) item;
                // Not all SectionTitleItems will have a ticket type, like the section title of the
                // buyer questions
                if (sectionTitleItem.getTicketType() != null) {
                    // Consecutive headers with the same ticket type mean the next attendee of that
                    // type. A header with a different type resets the index to that type's first
                    // attendee.
                    if (sectionTitleItem.getTicketType().equals(currentTicketType)) {
                        // this is a new ticket, but not a new type, so increment the attendee ordinal
                        attendeeOrdinal += 1;
                    } else {
                        // this is a new ticket type, so set it and reset the attendee ordinal
                        currentTicketType = sectionTitleItem.getTicketType();
                        attendeeOrdinal = 0;
                    }
                }
            } else if (item instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) item;
                if (questionItem.getQuestion().getRespondent() == Question.Respondent.ATTENDEE) {
                    // currentTicketType is still null if an attendee question appears before any
                    // ticket-bearing header. In that case the lookup result, together with the
                    // null check below, determines the failure.
                    TicketPurchaseState ticketPurchaseState = basketState.getTicket(currentTicketType);
                    if (ticketPurchaseState == null) {
                        // Fails loudly and includes the section layout in the message, instead of
                        // dropping answers.
                        throw new RuntimeException(briefStateDescription());
                    }
                    try {
                        // attendeeOrdinal is zero-based here, while the ordinal shown in the
                        // section headers starts at 1.
                        TicketPurchaseState.Attendee attendee = ticketPurchaseState.getAttendees().get(attendeeOrdinal);
                        attendee.getQuestions().add(new QuestionAnswerPair(questionItem.getQuestion(), questionItem.getAnswer()));
                    } catch (IndexOutOfBoundsException exception) {
                        throw new RuntimeException(briefStateDescription(), exception);
                    }
                }
            }
        }
    }

    /**
     * Evaluates the current state of the questionnaire based on whether all required questions have
     * been answered.
     * @return the position of the first required QuestionItem that has not yet been completed so it
     * can be scrolled to/highlighted as needed, or -1 if all required questions have been answered
     */
    public int requiredCheck() {
        for (int i=0; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) item;
                // Returns the first unanswered required QuestionItem in list order, which is the
                // top-most row to scroll to.
                if (questionItem.getQuestion().isRequired() && (!questionItem.getAnswer().isAnswered())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Evaluates the current state of the questionnaire based on whether all answered values are valid
     * @return the position of the first QuestionItem who's answer value is deemed invalid so it
     * can be scrolled to/highlighted as needed, or -1 if all answered values are valid
     */
    public int validCheck() {
        for (int i=0; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) item;
                if (!questionItem.getAnswer().isValid()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Evaluates the current state of the questionnaire based on whether any answers include a choice
     * that's stock has been exhausted.
     * @return the position of any QuestionItem that was answered with an unavailable choice or -1
     * if all answers are available
     */
    public int stockCheck() {
        // Stays -1 until a QuestionItem is seen. ChoiceItems always follow a QuestionItem, so it
        // is set before any ChoiceItem is reached.
        int lastQuestionItemPosition = -1;
        for (int i = 0; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof QuestionItem) {
                // Keep track of the last QuestionItem so that we can check if a choice's stock is
                // exhausted in questions with only one selectable choice
                lastQuestionItemPosition = i;

                // This cast assumes dropdown questions always carry a SingleChoiceAnswer.
                if (((QuestionItem) item).getQuestion() instanceof DropdownQuestion) {
                    // the actual choiceItem isn't in the list, so we need to handle this and find it
                    // ourselves for dropdowns
                    SingleChoiceAnswer singleChoiceAnswer = (SingleChoiceAnswer) ((QuestionItem) item).getAnswer();
                    // Uses > rather than >=, because the answer being checked is itself part of
                    // the count.
                    if (singleChoiceAnswer.getChoiceAnswer() != null &&
                            singleChoiceAnswer.getChoiceAnswer().getLowStock() != null &&
                            choiceSelectedCount(singleChoiceAnswer.getChoiceAnswer()) > singleChoiceAnswer.getChoiceAnswer().getLowStock()) {
                        // the selected choice's stock is exhausted
                        return i;
                    }
                }
            } else if (item instanceof ChoiceItem) {
                // make sure this isn't just out of stock, but we also made the selection
                ChoiceItem choiceItem = (ChoiceItem) item;
                if (choiceItem.getChoice().getLowStock() != null &&
                    choiceSelectedCount(choiceItem.getChoice()) > choiceItem.getChoice().getLowStock()) {
                    // the choice is out of stock, check whether the preceding question selected it
                    QuestionItem questionItem = (QuestionItem) getItems().get(lastQuestionItemPosition);
                    Answer answer = questionItem.getAnswer();
                    if (answer.isAnswer(choiceItem.getChoice())) {
                        // selected, but invalid, this item should be highlighted
                        return lastQuestionItemPosition;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Sets the answer value of the {@link QuestionItem} at the supplied position.
     * @param position the position of the QuestionItem to set
     * @param answer An {@link Answer} object that is of the same type as the underlying {@link Question}
     *               (ie, QuestionItems with {@link CheckboxesQuestion} must have a {@link MultipleChoiceAnswer}
     *               answer value).
     */
    public void setAnswer(int position, Answer answer) {
        if (!isQuestionItem(position)) {
            ELog.e(briefStateDescription());
            throw new IllegalArgumentException("Expected QuestionItem at supplied position");
        } else {
            QuestionItem questionItem = (QuestionItem) getItems().get(position);
            // The previous answer is captured before replacement so that the old choice's
            // subquestions can be found and removed.
            Answer previousAnswer = questionItem.getAnswer();
            questionItem.setAnswer(answer);
            // A null answer is replaced by an empty answer inside QuestionItem.setAnswer.
            itemChanged(position);

            // This is only for the dropdown questions since they use sub questions at the root level -
            // for MC and CB questions, when their choices are interacted with their subquestions are
            // manipulated in choiceAction()
            if (questionItem.getQuestion() instanceof DropdownQuestion) {
                SingleChoiceAnswer singleChoicePreviousAnswer = (SingleChoiceAnswer) previousAnswer;
                SingleChoiceAnswer singleChoiceAnswer = (SingleChoiceAnswer) questionItem.getAnswer();

                // Switch out subquestions.
                QuestionChoice choice = singleChoicePreviousAnswer.getChoiceAnswer();
                // Old subquestions are removed before new ones are inserted. Each insertion starts
                // at the first non-choice row after position, so removing first prevents stale
                // rows from shifting where the new ones go.
                if (choice != null && choice.getSubquestions() != null && choice.getSubquestions().size() > 0) {
                    removeSubquestions(position, choice.getSubquestions());
                }

                if (singleChoiceAnswer.getChoiceAnswer() != null &&
                        singleChoiceAnswer.getChoiceAnswer().getSubquestions() != null &&
                        singleChoiceAnswer.getChoiceAnswer().getSubquestions().size() > 0) {
                    addSubquestions(position, singleChoiceAnswer.getChoiceAnswer().getSubquestions());
                }
            }
        }
    }

    /**
     * Trigger the appropriate action for a selected/deselected {@link ChoiceItem} in the
     * questionnaire list. This will call the appropriate action methods to show/hide the
     * subquestions that might be attached to the answer value of the question. This method is used
     * for both {@link CheckboxesQuestion} and {@link RadioQuestion}
     * question type implementations and contains helper functions for whether the
     * user is selected/deselecting the block and whether the question has any subquestions.
     *
     * @param position the position of the {@link ChoiceItem} being selected/deselected.
     */
    public void choiceAction(int position) {
        if (!isChoiceItem(position)) {
            ELog.e(briefStateDescription());
            throw new IllegalArgumentException("Expected ChoiceItem at supplied position");
        } else {
            ChoiceItem choiceItem = (ChoiceItem) getItems().get(position);
            QuestionChoice choice = choiceItem.getChoice();

            int questionPosition = positionOfQuestionItemForChoiceItem(position);
            QuestionItem questionItem = (QuestionItem) getItems().get(questionPosition);
            Answer answer = questionItem.getAnswer();

            // Radio questions hold a SingleChoiceAnswer, so selecting a choice replaces the
            // previous one. Checkbox questions hold a MultipleChoiceAnswer, which toggles.
            if (answer instanceof SingleChoiceAnswer) {
                SingleChoiceAnswer singleChoiceQuestionAnswer = (SingleChoiceAnswer) answer;

                // Update UI items that have had their state change since this one is being undone
                QuestionChoice previousChoice = singleChoiceQuestionAnswer.getChoiceAnswer();
                ((SingleChoiceAnswer) answer).setChoiceAnswer(choice);
                if (previousChoice != null) {
                    // The search starts after the question row, so it finds the old choice's row
                    // within this question's block.
                    int previousChoicePosition = positionOfTheFirstSubsequentSpecificChoiceItem(questionPosition, previousChoice);
                    itemChanged(previousChoicePosition);
                }

                // If either the deselected choice or new choice has a stock count, remind questionnaire
                // to update all other choices if stock numbers get too low
                if (previousChoice != null && previousChoice.getLowStock() != null) {
                    // Every row showing the previous choice is refreshed, across all attendees,
                    // because freeing a unit of stock can change how each of those rows is shown.
                    List<Integer> positions = findAllPositionsWithChoice(previousChoice);
                    for (Integer aPosition : positions) {
                        itemChanged(aPosition);
                    }
                }
                if (choice.getLowStock() != null) {
                    List<Integer> positions = findAllPositionsWithChoice(choice);
                    for (Integer aPosition : positions) {
                        itemChanged(aPosition);
                    }
                }

                // Subquestions are removed before insertion, for the same position-shifting reason
                // as in setAnswer.
                if (previousChoice != null && previousChoice.getSubquestions() != null && previousChoice.getSubquestions().size() > 0) {
                    removeSubquestions(position, previousChoice.getSubquestions());
                }
                if (choice.getSubquestions() != null && choice.getSubquestions().size() > 0) {
                    addSubquestions(position, choice.getSubquestions());
                }
            } else if (answer instanceof MultipleChoiceAnswer) {
                MultipleChoiceAnswer multipleChoiceQuestionAnswer = (MultipleChoiceAnswer) answer;

                // A checkbox tap toggles: a selected choice is removed along with its
                // subquestions, and an unselected one is added along with its subquestions.
                if (multipleChoiceQuestionAnswer.isAnswer(choice)) {
                    multipleChoiceQuestionAnswer.removeChoiceAnswer(choice);
                    if (choice.getSubquestions() != null && choice.getSubquestions().size() > 0) {
                        removeSubquestions(position, choice.getSubquestions());
                    }
                } else {
                    multipleChoiceQuestionAnswer.addChoiceAnswer(choice);
                    if (choice.getSubquestions() != null && choice.getSubquestions().size() > 0) {
                        addSubquestions(position, choice.getSubquestions());
                    }
                }

                // This choice changed so we update all items with the same choice
                if (choice.getLowStock() != null) {
                    List<Integer> positions = findAllPositionsWithChoice(choice);
                    for (Integer aPosition : positions) {
                        itemChanged(aPosition);
                    }
                }
            }

            // The question row is refreshed too, because its submittable state may depend on the
            // new answer.
            itemChanged(position);
            itemChanged(questionPosition);
        }
    }

    /**
     * @return the position of the {@link QuestionItem} that contains the given {@link ChoiceItem}
     * and its question
     * @param position the position of the ChoiceItem to check the corresponding QuestionItem for
     */
    public int positionOfQuestionItemForChoiceItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            throw new IllegalArgumentException("position out of bounds");
        }

        // since we are going to iterate backwards the value of the position to return will be i
        int i;
        // Walks backwards and stops at the nearest QuestionItem, skipping any ChoiceItems and
        // subquestion rows in between. If none is found, i ends at -1.
        for (i = position; i >= 0; i--) {
            if (mItems.get(i) instanceof QuestionItem) {
                break;
            }
        }

        return i;
    }

    /**
     * @param choice the {@link QuestionChoice} that we're checking the count of
     */
    private int choiceSelectedCount(QuestionChoice choice) {
        int result = 0;
        // Rather than introduce a Map() to count how many times each QuestionChoice has been selected,
        // we will iterate over the answer values to count qualifying items instead.
        for (int i=0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) mItems.get(i);
                Answer answer = questionItem.getAnswer();
                // We don't need to check whether this is a ChoiceQuestion, if it's got a SingleChoiceAnswer
                // its interchangable with a MultipleChoiceAnswer instance and has the isAnswer() method
                if (answer instanceof SingleChoiceAnswer || answer instanceof MultipleChoiceAnswer) {
                    // Each answer counts at most once per choice, even if the same choice object
                    // appears under several questions.
                    if (answer.isAnswer(choice)) {
                        result++;
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param choice the {@link QuestionChoice} that we're checking for all the positions of rendered
     *               {@link ChoiceItem}s
     */
    private List<Integer> findAllPositionsWithChoice(QuestionChoice choice) {
        List<Integer> result = new ArrayList<>();
        for (int i=0; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof ChoiceItem) {
                ChoiceItem choiceItem = (ChoiceItem) item;
                // Matching uses equals(), so every rendered copy of the choice is found, across
                // all attendee sections.
                if (choiceItem.getChoice().equals(choice)) {
                    result.add(i);
                }
            }
        }
        return result;
    }

    /**
     * @return a short description of the questionnaire's section titles, for logging
     *
     */
    private String briefStateDescription() {
        StringBuilder sb = new StringBuilder();
        for (QuestionnaireItem item : mItems) {
            if (item instanceof SectionTitleItem) {
                SectionTitleItem sectionTitleItem = (SectionTitleItem) item;
                sb.append("questionnaire section title: ");
                if (sectionTitleItem.getTicketType() != null) {
                    sb.append(sectionTitleItem.getTicketType().getType());
                }
                if (sectionTitleItem.getAttendeeOrdinal() != null) {
                    sb.append(" attendee ordinal: ");
                    sb.append(sectionTitleItem.getAttendeeOrdinal());
                }
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Add all the supplied questions to the questions list after the supplied position
     *
     * @param position  the position of the prior {@link QuestionItem} which has been selected for adding
     *                  subquestions
     * @param subquestions a {@link List} of {@link Question}s to attach to the {@link QuestionItem}
     */
    private void addSubquestions(int position, List<Question> subquestions) {
        // Subquestions are inserted after the run of ChoiceItems that follows the question, so
        // they appear below the choices.
        int pivotalPosition = positionOfTheFirstSubsequentNonChoiceItem(position);
        if (pivotalPosition == -1) {
            for (Question subquestion : subquestions) {
                // If the pivotal position is -1, that means we must be at the end of the list and
                // we can just add directly to the mItems ArrayList
                addSubquestion(subquestion);
            }
        } else {
            for (Question subquestion : subquestions) {
                // Insert each subquestion after the previous one, moving the pivotal position past
                // the items just added
                int offset = addSubquestion(pivotalPosition, subquestion);
                // Each inserted block is 1 question row plus its choice rows. For example, a radio
                // subquestion with 3 choices moves the insertion point by 4.
                pivotalPosition = pivotalPosition + offset;
            }
        }
    }

    /**
     * Helper method for addSubquestions, do not use
     */
    private int addSubquestion(int pivotalPosition, Question subquestion) {
        // offset counts the rows inserted: 1 for the question plus 1 for each choice. It is
        // returned so the caller can advance past them.
        int offset = 1;

        addItem(pivotalPosition, new QuestionItem(subquestion, null));
        // The listener is notified once per row, immediately after each insertion, so the
        // adapter's positions stay in step with mItems.
        itemInserted(pivotalPosition);
        pivotalPosition++; //Update for radio and checkbox choices
        if (subquestion instanceof RadioQuestion || subquestion instanceof CheckboxesQuestion) {
            ChoiceQuestion choiceSubquestion = (ChoiceQuestion) subquestion;
            if (choiceSubquestion.getChoices() != null) {
                for (QuestionChoice choice : choiceSubquestion.getChoices()) {
                    addItem(pivotalPosition, new ChoiceItem(choice));
                    itemInserted(pivotalPosition);
                    pivotalPosition++;
                    offset++;
                }
            }
        }

        return offset;
    }

    /**
     * Helper method for addSubquestions, do not use
     */
    private void addSubquestion(Question subquestion) {
        // Appends at the end of the list. This is used when no non-choice row follows the
        // insertion point.
        addSubquestion(getItems().size(), subquestion);
    }

    /**
     * Removes all the supplied subquestions from the questions list
     *
     * @param position  the position after which to look for the subquestions
     * @param subquestions a {@link List} of {@link Question}s to remove
     */
    private void removeSubquestions(int position, List<Question> subquestions) {
        for (Question subquestion : subquestions) {
            // Each subquestion is looked up fresh after position, because earlier removals shift
            // the indexes.
            removeSubquestion(position, subquestion);
        }
    }

    /**
     * Removes the supplied subquestion from the questions list, along with any {@link ChoiceItem}s
     * following that subquestion
     *
     * @param position  the position after which to look for the subquestion
     * @param subquestion a {@link Question} being removed
     */
    private void removeSubquestion(int position, Question subquestion) {
        int subPosition = positionOfTheFirstSubsequentSpecificQuestionItem(position, subquestion);
        if (subPosition == -1) {
            // A missing subquestion is logged and skipped rather than thrown, so the rest of the
            // removal still runs.
            ELog.e("Can't find sub question to remove, sub question: " + subquestion.getId() + " state: " + briefStateDescription());
        } else {
            removeItem(subPosition);
            itemRemoved(subPosition);
            if (subquestion instanceof RadioQuestion || subquestion instanceof CheckboxesQuestion) {
                // Remove all the ChoiceItems underneath the subquestion, as these must be removed when we
                // remove the QuestionItem above them since the ChoiceItems aren't children of the
                // QuestionItem
                ChoiceQuestion choiceSubquestion = (ChoiceQuestion) subquestion;
                if (choiceSubquestion.getChoices() != null) {
                    for (int i = 0; i < choiceSubquestion.getChoices().size(); i++) {
                        // Removes at the same index each time: every removal shifts the next
                        // choice row down into subPosition.
                        removeItem(subPosition);
                        itemRemoved(subPosition);
                    }
                }
            }
        }
    }

    /**
     * Helper method for adding and removing subquestions or choice questions
     */
    private void addItem(int position, QuestionnaireItem item) {
        mItems.add(position, item);
    }

    /**
     * Helper method for adding and removing subquestions or choice questions
     */
    private void removeItem(int position) {
        mItems.remove(position);
    }



    /**
     * @throws IllegalArgumentException when the position is negative or not a valid position in the
     * list
     * @return The position of the first item after the start position that isn't a ChoiceItem.
     * Returns -1 if there is none.
     * @param startPosition The position after which to start looking.
     */
    private int positionOfTheFirstSubsequentNonChoiceItem(int startPosition) {
        if (startPosition < 0 || startPosition >= mItems.size()) {
            throw new IllegalArgumentException("position out of bounds");
        }

        // The start position is the last item, so no subsequent items could be found
        if (startPosition == (mItems.size() - 1)) {
            return -1;
        }

        for (int i = startPosition + 1; i < mItems.size(); i++) {
            if (!(mItems.get(i) instanceof ChoiceItem)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * @return The first QuestionItem after the list start position that holds the supplied
     * question. Returns -1 if none are found.
     * @param startPosition The position after which to start looking for the next QuestionItem.
     */
    private int positionOfTheFirstSubsequentSpecificQuestionItem(int startPosition, Question question) {
        int positionWhereFound = -1;

        int i;
        for (i = startPosition + 1; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) item;
                // Matching uses equals() and stops at the first match after startPosition. If the
                // same subquestion appears in several attendee sections, the closest following one
                // is the one returned.
                if (questionItem.getQuestion().equals(question)) {
                    positionWhereFound = i;
                    break;
                }
            }
        }

        return positionWhereFound;
    }

    /**
     * @return The first ChoiceItem after the list start position that has equality with the choice
     * parameter. Returns -1 if none are found.
     * @param startPosition The position after which to start looking for the next ChoiceItem.
     */
    private int positionOfTheFirstSubsequentSpecificChoiceItem(int startPosition, QuestionChoice choice) {
        int positionWhereFound = -1;

        int i;
        for (i = startPosition + 1; i < mItems.size(); i++) {
            QuestionnaireItem item = mItems.get(i);
            if (item instanceof ChoiceItem) {
                ChoiceItem choiceItem = (ChoiceItem) item;
                if (choiceItem.getChoice().equals(choice)) {
                    positionWhereFound = i;
                    break;
                }
            }
        }

        return positionWhereFound;
    }

    /**
     * Notifies the listener that the supplied item was updated. This is used to perform delta
     * updates of the questionnaire list while maintaining the state of existing questions
     * @param position the position of the changed item
     */
    private void itemChanged(int position) {
        // The reference is re-read with get() for the call, so a listener that has been collected
        // in the meantime is simply skipped.
        if (mListener != null && mListener.get() != null) {
            mListener.get().questionnaireItemChanged(position);
        }
    }

    /**
     * Notifies the listener that the supplied item was inserted. This is used to perform delta
     * updates of the questionnaire list while maintaining the state of existing questions
     * @param position the position of the newly inserted item
     */
    private void itemInserted(int position) {
        if (mListener != null && mListener.get() != null) {
            mListener.get().questionnaireItemInserted(position);
        }
    }

    /**
     * Notifies the listener that the item was removed from the supplied position. This is used to
     * perform delta updates of the questionnaire list while maintaining the state of existing
     * questions
     * @param position the position where the item was removed from
     */
    private void itemRemoved(int position) {
        if (mListener != null && mListener.get() != null) {
            mListener.get().questionnaireItemRemoved(position);
        }
    }

    /**
     * @return boolean indicating whether the supplied {@link Question} requires an answer for any
     * particular ticket or set of tickets.
     * @param question The {@link Question} that we're checking for ticket availability
     * @param tickets The list of {@link TicketPurchaseState}s being checked for inclusion (
     * contains positive count) or exclusion (contains 0) in the question's ticketId list.
     */
    private boolean questionTicketTypeCheck(Question question, List<TicketPurchaseState> tickets) {
        boolean result = true;
        // An empty or null ticket list is rejected rather than treated as "no match".
        if (question == null || tickets == null || tickets.size() == 0) {
            throw new IllegalArgumentException("Illegal arguments: question: " + question + " tickets: " + tickets);
        }
        // A null list of ticket class ids means the question applies to every ticket type.
        if (question.getTicketClassIds() != null) {
            result = false;
            for (TicketPurchaseState ticketPurchaseState : tickets) {
                // Tickets with a count of 0 are in the basket but not being bought, so they do not
                // make a question apply. Ids are compared as strings.
                if (ticketPurchaseState.getCount() != 0 &&
                        question.getTicketClassIds().contains(String.valueOf(ticketPurchaseState.getTicketType().getId()))) {
                    //This question matches at least one selected ticket type, so it is in this list.
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    /**
     * @return boolean indicating whether the supplied {@link Question} requires an answer for any
     * particular ticket
     * @param question The {@link Question} that we're checking for ticket availability
     * @param ticketType The {@link TicketType} that we're checking for inclusion or exclusion in
     * the question's list of applicable ticket IDs
     */
    private boolean questionTicketTypeCheck(Question question, TicketType ticketType) {
        boolean result = true;
        if (question == null || ticketType == null) {
            throw new IllegalArgumentException("Illegal arguments: question: " + question + " ticketType: " + ticketType);
        } else {
            // A null list of ticket class ids means the question applies to this ticket type.
            if (question.getTicketClassIds() != null) {
                result = question.getTicketClassIds().contains(String.valueOf(ticketType.getId()));
            }
        }
        return result;
    }

    /**
     * @return an {@link Answer} for the supplied {@link Question} using the supplied
     * {@link TicketPurchaseState}'s attendee position,
     * @param ticketPurchaseState The object containing one or more attendees with answers for the
     * supplied question. The questions list from the attendee object is then passed to helper method
     * answerForQuestion()
     * @param question the {@link Question} we are looking for an answer value
     * @param attendeePosition which attendee to reference
     * @param useDefaults whether to use default answers to attendee questions
     */
    @Nullable
    private Answer answerForQuestion(TicketPurchaseState ticketPurchaseState, Question question, int attendeePosition, boolean useDefaults) {
        Answer result = null;

        // technically I don't think the second check is possible
        if (ticketPurchaseState != null && question != null) {
            try {
                // Attendees that have no stored record (index past the end) fall through and
                // return null. Defaults are not applied in that case.
                TicketPurchaseState.Attendee attendee = ticketPurchaseState.getAttendees().get(attendeePosition);
                result = answerForQuestion(question, attendee.getQuestions(), useDefaults);
            } catch (IndexOutOfBoundsException ignored) {}
        }

        return result;
    }

    /**
     * @return an answer for the supplied {@link Question}. If there isn't an existing {@link Answer},
     * the question's default answer is returned when useDefaults is set, otherwise null
     * @param question the {@link Question} we are looking for an answer value
     * @param questionAnswerPairs the {@link List} of {@link QuestionAnswerPair}s that does or does
     * not contain an answer for the supplied question
     * @param useDefaults whether to use default answers to attendee questions
     */
    @Nullable
    private Answer answerForQuestion(Question question, List<QuestionAnswerPair> questionAnswerPairs, boolean useDefaults) {
        Answer result = null;
        for(QuestionAnswerPair questionAnswerPair : questionAnswerPairs) {
            // Only the first stored pair for this question with a single or multiple choice answer
            // is used.
            if (questionAnswerPair.getQuestion().equals(question)) {
                //Non-choice questions return the stored answer as it is. Choice questions with
                //unknown answer types keep looking and otherwise fall back to the default answer.
                if (!(question instanceof ChoiceQuestion)) {
                    // The stored answer is returned as is, so the QuestionItem shares the same
                    // object with the basket's pair.
                    return questionAnswerPair.getAnswer();
                }
                //Validate that this choice question's answers still fall in the ChoiceQuestion's list of choices
                Answer pairAnswer = questionAnswerPair.getAnswer();
                if (pairAnswer instanceof SingleChoiceAnswer) {
                    SingleChoiceAnswer singleChoiceAnswer = (SingleChoiceAnswer) pairAnswer;
                    result = singleChoiceAnswer;
                    boolean found = false;
                    for (QuestionChoice choice : ((ChoiceQuestion) question).getChoices()) {
                        if (choice.equals(singleChoiceAnswer.getChoiceAnswer())) {
                            // Refreshes the stored choice's lowStock from the question's current
                            // choice, so stock checks use current values. This changes the stored
                            // answer object itself.
                            singleChoiceAnswer.getChoiceAnswer().setLowStock(choice.getLowStock());
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // A stored choice that the question no longer offers is cleared, leaving
                        // the answer unanswered.
                        singleChoiceAnswer.setChoiceAnswer(null);
                    }
                    break;
                } else if (pairAnswer instanceof MultipleChoiceAnswer) {
                    MultipleChoiceAnswer multipleChoiceAnswer = (MultipleChoiceAnswer) pairAnswer;
                    List<QuestionChoice> noLongerAvailableChoices = new ArrayList<>();
                    for (QuestionChoice answerChoice : multipleChoiceAnswer.getChoicesAnswer()) {
                        boolean found = false;
                        for (QuestionChoice questionChoice : ((ChoiceQuestion) question).getChoices()) {
                            if (questionChoice.equals(answerChoice)) {
                                answerChoice.setLowStock(questionChoice.getLowStock());
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // Unavailable choices are collected first and removed after the loop.
                            // Removing them while iterating the same list would throw a
                            // ConcurrentModificationException.
                            noLongerAvailableChoices.add(answerChoice);
                        }
                    }
                    multipleChoiceAnswer.getChoicesAnswer().removeAll(noLongerAvailableChoices);
                    result = multipleChoiceAnswer;
                    break;
                }
            }
        }

        if (result == null) {
            // The default answer is used only when nothing usable is stored, including when no
            // matching pair exists at all.
            result = useDefaults ? question.getDefaultAnswer() : null;
        }
        return result;
    }
    private boolean isChoiceItem(int position) {
        // This bounds check also rejects positions in an empty list, since size - 1 is -1 there.
        return (position >= 0 && position <= getItems().size() - 1 && getItems().get(position) instanceof ChoiceItem);
    }

    private boolean isQuestionItem(int position) {
        return (position >= 0 && position <= getItems().size() - 1 && getItems().get(position) instanceof QuestionItem);
    }

    public void setListener(QuestionnaireAdapter listener) {
        // Only a weak reference is kept, so the caller must hold the adapter elsewhere or
        // notifications stop.
        mListener = new WeakReference<>(listener);
    }

    /**
     * Parent interface for all questionnaire items, currently
     * {@link FormTitleItem}, {@link QuestionItem}, {@link ChoiceItem},
     * and {@link SectionTitleItem}. Allows the use of a
     * {@link List} in {@link Questionnaire}.
     */
    public static class QuestionnaireItem implements Serializable {
        private static final transient long serialVersionUID = 1L;

        public QuestionnaireItem() {}
    }

    /**
     * Single question item in a questionnaire, holding the question and its answer. For CB and RB
     * question fields it is followed by its ChoiceItem objects.
     */
    public static class QuestionItem extends QuestionnaireItem {
        @SuppressWarnings("unused") private static final transient long serialVersionUID = 1L;

        @NonNull Question mQuestion;
        /**
         * Never null: both the constructor and setAnswer substitute an empty answer for the
         * question's type.
         */
        @NonNull Answer mAnswer;

        public QuestionItem(@NonNull Question question, @Nullable Answer answer) {
            if (question == null) {
                throw new IllegalArgumentException("Can't make QuestionItem with null question");
            }
            mQuestion = question;
            if (answer != null) {
                mAnswer = answer;
            } else {
                // An empty answer of the right type lets callers call isAnswered, isValid and
                // isAnswer without null checks.
                mAnswer = Answer.instanceOfAnswer(question);
            }
        }

        @NonNull
        public Question getQuestion() {
            return mQuestion;
        }

        @NonNull
        public Answer getAnswer() {
            return mAnswer;
        }

        public void setAnswer(@Nullable Answer answer) {
            if (answer != null) {
                mAnswer = answer;
            } else {
                mAnswer = Answer.instanceOfAnswer(mQuestion);
            }
        }
    }

    /**
     * Single choice item in a questionnaire. ChoiceItems are always preceded in the mItems array by:
     * * a QuestionItem object
     * * or another ChoiceItem that has subquestions that were added between the last choice and the
     *   prior QuestionItem
     */
    public static class ChoiceItem extends QuestionnaireItem {
        @SuppressWarnings("unused") private static final transient long serialVersionUID = 1L;

        QuestionChoice mChoice;

        public ChoiceItem(QuestionChoice choice) {
            this.mChoice = choice;
        }

        public QuestionChoice getChoice() {
            return mChoice;
        }
    }

    /**
     * Single section title item in a questionnaire. SectionTitleItems are always preceded in the
     * mItems array by:
     * * the FormTitleItem, or
     * * another Item object; the last item of the previous section
     */
    public static class SectionTitleItem extends QuestionnaireItem {
        @SuppressWarnings("unused") private static final transient long serialVersionUID = 1L;

        /**
         * Null for the buyer section, and starts at 1 for attendee sections.
         */
        Integer mAttendeeOrdinal;
        /**
         * Null for the buyer section. populateBasket skips headers without a ticket type when it
         * switches the target attendee.
         */
        TicketType mTicketType;

        public SectionTitleItem(Integer attendeeOrdinal, TicketType ticketType) {
            this.mAttendeeOrdinal = attendeeOrdinal;
            this.mTicketType = ticketType;
        }

        public Integer getAttendeeOrdinal() {
            return mAttendeeOrdinal;
        }

        public TicketType getTicketType() {
            return mTicketType;
        }
    }

    /**
     * Form title item in a questionnaire, holding the form's title and instructions. It is the
     * first item of the mItems array.
     */
    public static class FormTitleItem extends QuestionnaireItem {
        @SuppressWarnings("unused") private static final transient long serialVersionUID = 1L;

        String mTitle;
        String mInstructions;

        public FormTitleItem(String title, String instructions) {
            this.mTitle = title;
            this.mInstructions = instructions;
        }

        public String getTitle() { return mTitle; }
        public String getInstructions() { return mInstructions; }
    }

    public interface QuestionnaireListener {
        void questionnaireItemChanged(int position);
        void questionnaireItemInserted(int position);
        void questionnaireItemRemoved(int position);
    }
}
