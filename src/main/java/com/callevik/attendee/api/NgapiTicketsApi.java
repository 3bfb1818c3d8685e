/*
 * Builds ngapi v1 requests for ticket purchase, order listing and an order's shown custom
 * questions, and parses the replies. purchaseTickets turns a BasketState into one JSON order: the
 * payment fields, one attendee entry per attendee, and the buyer's profile and answers. It then
 * maps 4xx failures to an error OrderResponse instead of throwing. For field errors,
 * questionNameMap turns the server's field keys back into question text for the message. getOrders
 * reads the order array by hand through the static parse helpers, and any JSON problem there
 * surfaces as a ConnectionException.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.QuestionAnswerPair;
import com.callevik.attendee.objects.BasketState;
import com.callevik.attendee.objects.CustomQuestion;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.Order;
import com.callevik.attendee.objects.OrderResponse;
import com.callevik.attendee.objects.OrderVenue;
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ArgumentsException;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.api.transport.ServerResponse;
import com.callevik.shared.api.transport.SharedConfig;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.objects.EncryptionKey;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.SettingsUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purchase tickets via the ngapi v1 endpoint.
 */
public class NgapiTicketsApi extends ApiConnection {

    public NgapiTicketsApi(Context context) {
        super(context);
    }

    /**
     * Purchases tickets via ngapi v1 endpoint. The sale is attributed using the
     * {@link Referrer} object.
     *
     * @param basket       basket of tickets and questions to purchase
     * @param referrer     referrer to send to attribute the sale to
     * @param debounceUUID optional debounce UUID, will be added to the HTTP headers as
     *                     "X-EB-Request-UUID"
     * @return OrderResponse object containing order number
     * @throws ConnectionException Low level execution failure
     */
    @Nullable
    public OrderResponse purchaseTickets(BasketState basket, Referrer referrer,
                                         @Nullable String debounceUUID) throws ConnectionException {
        // Set only after a successful post or when a 4xx failure is turned into an error response.
        // Other failures leave the method by an exception.
        OrderResponse result;
        EventDetail eventDetail = basket.getEventDetail();

        String urlPath =
                String.format("/ngapi/events/%s/orders-attendee.json", eventDetail.getEventId());

        JSONObject jsonRequest = new JSONObject();

        Profile profile = ProfileNetworkTask.currentProfile(getContext());

        PaymentCard card = basket.getCard();
        EncryptionKey key = SettingsUtils.getEncryptionKey(getContext());

        // Filled inside the JSON try block. A JSONException anywhere in building the request makes
        // the method return null without contacting the server.
        JSONArray attendees;
        try {
            // Payment fields are sent only when the gross is nonzero and a card is present. A zero
            // total, or a missing card, is posted as a free order with gross "0.00".
            if (basket.gross().compareTo(BigDecimal.ZERO) != 0 && card != null) {
                jsonRequest.put("payment_type", "callevik");
                // Chooses one of three payment routes: a Braintree nonce if the card has a token,
                // otherwise encrypted card data when there is no wallet id, otherwise a charge
                // against the stored wallet entry.
                if (card.getBraintreeToken() != null) {
                    jsonRequest.put("payment_method", "NONCE_BRAINTREE");
                    jsonRequest.put("payment_data", card.getBraintreeToken());
                    jsonRequest.put("bill_zip", card.getPostcode());
                    jsonRequest.put("bill_country", card.getCountryCode());
                } else if (TextUtils.isEmpty(card.getWalletId())) {
                    jsonRequest.put("card_data", card.getEncryptedCardData());
                    // The key hash goes with the encrypted card data.
                    jsonRequest.put("key_hash", key.getHash());
                    jsonRequest.put("bill_zip", card.getPostcode());
                    jsonRequest.put("bill_country", card.getCountryCode());
                    jsonRequest.put("save_to_wallet", card.isAddtoWallet());
                    if (card.getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {
                        jsonRequest.put("original_last4", card.getLast4());
                        jsonRequest.put("original_type",
                                card.getCardType().toString().toLowerCase(Locale.US));
                    }
                } else {
                    // The wallet id is stored as text but sent as a number. Integer.valueOf throws
                    // NumberFormatException for non-numeric text, and the JSON catch does not
                    // handle that.
                    jsonRequest.put("charge_wallet_id", Integer.valueOf(card.getWalletId()));
                }
                jsonRequest.put("gross", String.valueOf(basket.gross()));
            } else {
                jsonRequest.put("payment_type", "free");
                jsonRequest.put("gross", "0.00");
            }
            jsonRequest.put("affiliate_code", referrer.toString());
            if (!TextUtils.isEmpty(basket.getDiscountCode())) {
                jsonRequest.put("discount", basket.getDiscountCode());
            }

            attendees = new JSONArray();
            // Each attendee becomes its own entry with quantity 1 and the ticket type's cost. Two
            // ticket types with 2 and 1 attendees give three entries.
            for (TicketPurchaseState ticket : basket.getTickets()) {
                for (TicketPurchaseState.Attendee attendee : ticket.getAttendees()) {
                    JSONObject ticketJson = new JSONObject();
                    ticketJson.put("ticket_type", ticket.getTicketType().getId());
                    ticketJson.put("quantity", 1);
                    ticketJson.put("gross", ticket.getTicketType().getCost());
                    addQuestions(ticketJson, attendee.getQuestions());
                    attendees.put(ticketJson);
                }
            }
            // This ConnectionException is not a JSONException, so it escapes the surrounding catch
            // and reaches the caller. An empty basket is never posted.
            if (attendees.length() == 0) {
                throw new ConnectionException("no tickets", ResultStatus.UNSUCCESS, null, true);
            }
            jsonRequest.put("attendees", attendees);
            // Without a cached profile the request carries no buyer name or email.
            if (profile != null) {
                jsonRequest.put("first_name", profile.getFirstName());
                jsonRequest.put("last_name", profile.getLastName());
                jsonRequest.put("email", profile.getEmail());
            }

            // Buyer answers are written onto the top-level request, alongside the fields above,
            // not into any attendee entry.
            addQuestions(jsonRequest, basket.getBuyerQuestions());
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }

        Map<String, String> headers = new HashMap<>();
        // The header is added only for a non-empty UUID. Passing the same UUID again lets the
        // server recognise a repeated submission.
        if (!TextUtils.isEmpty(debounceUUID)) {
            headers.put("X-EB-Request-UUID", debounceUUID);
        }
        try {
            ServerResponse response = postToServer(urlPath, jsonRequest, headers);
            result = this.gson().fromJson(response.getResourceReader(), OrderResponse.class);
            // The HTTP status is copied into the parsed order so callers can inspect it.
            result.setStatusCode(response.getHttpResponseCode());
            response.close();

        } catch (JsonParseException e) {
            throw new ConnectionException("JSON parse failed", ResultStatus.JSON_ISSUE, e, false);
        } catch (IOException e) {
            throw new ConnectionException("JSON parse failed", ResultStatus.JSON_ISSUE, e, false);
        } catch (ArgumentsException e) {
            ELog.i("Arguments exception: " + e);
            // Collects the question text for each rejected field key the basket knows. Keys the
            // basket lacks are only logged.
            ArrayList<String> fails = new ArrayList<>();
            Map<String, String> questionTexts = questionNameMap(basket);
            for (Map.Entry<String, ArgumentsException.ArgumentsErrorCode> error : e.entries()) {
                String question = questionTexts.get(error.getKey());
                if (!TextUtils.isEmpty(question)) {
                    fails.add(question);
                } else {
                    ELog.e("Argument error for field " + error.getKey() + " not in basket");
                }
            }
            String message = e.getMessage();
            if (!fails.isEmpty()) {
                // With two matching keys, a message such as "Invalid" becomes "Invalid: Question
                // A, Question B".
                message += ": " + TextUtils.join(", ", fails);
            }
            ELog.e("Order failed because of fields (" + e + ")");
            result = OrderResponse.errorResponse(message, e.getHttpStatusCode());
        } catch (ConnectionException e) {
            // Only client errors from 400 to 499 become an error response. A 503, or any code
            // below 400, is rethrown to the caller.
            if (e.getHttpStatusCode() >= 500 || e.getHttpStatusCode() < 400) {
                throw e;
            } else {
                ELog.i("Connection exception: " + e);
                result = OrderResponse.errorResponse(e.getMessage(), e.getHttpStatusCode());
            }
        }

        return result;
    }

    /**
     * Build map of question key names to text.
     */
    private Map<String, String> questionNameMap(BasketState basket) {
        // Maps question keys to their text. Buyer questions are added first and attendee questions
        // after, so a key that repeats keeps the text of the last attendee question that uses it.
        HashMap<String, String> result = new HashMap<>();
        for (QuestionAnswerPair pair : basket.getBuyerQuestions()) {
            Question question = pair.getQuestion();
            result.put(question.getNgapiKey(), question.getText());
        }
        for (TicketPurchaseState ticket : basket.getTickets()) {
            for (TicketPurchaseState.Attendee attendee : ticket.getAttendees()) {
                for (QuestionAnswerPair pair : attendee.getQuestions()) {
                    Question question = pair.getQuestion();
                    result.put(question.getNgapiKey(), question.getText());
                }
            }
        }
        ELog.i("questions are " + result);
        return result;
    }

    /**
     * Loops through a set of questions and answers, adding them to the JSON request.
     */
    private void addQuestions(JSONObject requestObject, List<QuestionAnswerPair> questions)
            throws JSONException {
        // Unanswered questions are skipped. Each answer writes itself into the request under the
        // question's ngapi key.
        for (QuestionAnswerPair pair : questions) {
            Question question = pair.getQuestion();
            if (pair.getAnswer() != null) {
                pair.getAnswer().populateRequest(question.getNgapiKey(), requestObject);
            }
        }
    }

    /**
     * Get the custom questions of an order that are marked to show.
     */
    public List<CustomQuestion> getCustomQuestions(String orderId) throws ConnectionException {
        // The order id replaces the "~~~" placeholder in the path literal before the configured
        // host is prefixed, so this call passes a full URL to getFromServer.
        String path = SharedConfig.getHost(getContext()) + "/ngapi/order/~~~/answers/marked_to_show"
                .replace("~~~", orderId);
        ServerResponse response = getFromServer(path, null);
        Type collectionType = new TypeToken<List<CustomQuestion>>() {
        }.getType();
        return fromJson(response, collectionType);
    }

    /**
     * Use the ngapi to get the current user's orders.
     *
     * @return ArrayList of order objects
     */
    public ArrayList<Order> getOrders() throws ConnectionException {
        String urlPath = "/ngapi/my/orders";
        Map<String, String> connectionParams = new HashMap<>();
        // Asks for version 1.1 of the order format and at most 200 orders in one response. No
        // paging follows.
        connectionParams.put("v", "1.1");
        connectionParams.put("limit", "200");

        ArrayList<Order> orderList;
        ServerResponse response = getFromServer(urlPath, connectionParams);
        try {
            JSONArray orderJsonArray = new JSONArray(response.getResourceString());
            orderList = parseJsonIntoOrderList(orderJsonArray);
        } catch (JSONException | NullPointerException e) {
            throw new ConnectionException("can't parse reponse", ResultStatus.JSON_ISSUE, e, false);
        }
        return orderList;
    }

    private static ArrayList<Order> parseJsonIntoOrderList(JSONArray orderJsonArray)
            throws JSONException {
        ArrayList<Order> orderList = new ArrayList<>();
        for (int i = 0; i < orderJsonArray.length(); i++) {
            Order order = parseJsonObjectIntoOrder(orderJsonArray.getJSONObject(i));
            orderList.add(order);
        }
        return orderList;
    }

    private static Order parseJsonObjectIntoOrder(JSONObject orderJson) throws JSONException {
        // Top-level fields use opt getters, so absent values fall back to 0, the empty string or
        // false. The event, organizer and attendees entries use the get variants and throw
        // JSONException when absent, which fails the whole order list.
        Order order = new Order();
        order.setOrderId(orderJson.optInt("order_id"));
        order.setOrganizerEmail(orderJson.optString("organizer_email"));
        order.setGiftOrder(orderJson.optBoolean("is_gift_order", false));
        order.setHasQuestions(orderJson.optBoolean("has_questions", false));
        order.setIsFree(orderJson.optBoolean("is_free", false));

        JSONObject eventJson = orderJson.getJSONObject("event");
        order.setEventId(eventJson.optLong("id"));
        order.setEventName(eventJson.optString("name"));
        order.setEventStartDate(eventJson.optString("start_date"));
        order.setEventEndDate(eventJson.optString("end_date"));
        // Hidden-date flags are stored as 1 or 0.
        order.setHideEventStartDate(eventJson.optBoolean("hide_start_date", false) ? 1 : 0);
        order.setHideEventEndDate(eventJson.optBoolean("hide_end_date", false) ? 1 : 0);
        order.setTimeZone(eventJson.optString("timezone"));
        // The venue is read as text and parsed separately, so a missing or malformed venue leaves
        // the order with a null venue and does not fail the order.
        order.setVenue(parseJsonIntoVenue(eventJson.optString("venue")));
        order.setShowMap(eventJson.optInt("show_map"));
        order.setAllowSharing(eventJson.optInt("share_event"));
        // PDF tickets and paid status default to true when the event omits them.
        order.setHasPdfTickets(eventJson.optBoolean("has_pdf_tickets", true));
        order.setEventLogo(eventJson.optString("event_logo", ""));
        order.setIsEventPaid(eventJson.optBoolean("is_paid", true));

        String terminology = eventJson.optString("terminology");

        JSONObject organizerJson = eventJson.getJSONObject("organizer");
        order.setOrganizerId(organizerJson.optString("organizer_id", ""));
        order.setOrganizerName(organizerJson.optString("name", ""));
        // Only the two known terminology values set a terminology. Any other value leaves it
        // unset.
        if (terminology.equalsIgnoreCase("endurance_vertical")) {
            order.setTerminology(Order.EventTerminology.REGISTRATIONS);
        } else if (terminology.equalsIgnoreCase("tickets_vertical")) {
            order.setTerminology(Order.EventTerminology.TICKETS);
        }

        JSONArray attendeeJsonArray = orderJson.getJSONArray("attendees");
        for (int j = 0; j < attendeeJsonArray.length(); j++) {
            Order.Attendee attendee = new Order.Attendee();
            JSONObject attendeeJson = attendeeJsonArray.getJSONObject(j);

            String firstName = attendeeJson.optString("first_name");
            String lastName = attendeeJson.optString("last_name");
            String attendeeId = attendeeJson.optString("attendee_id");
            String ticketName = attendeeJson.optString("ticket_type");
            String eventStartDate = attendeeJson.optString("event_date");
            String eventEndDate = attendeeJson.optString("event_end_date");
            int quantity = attendeeJson.optInt("quantity");
            int status = attendeeJson.optInt("status");

            // Status codes outside the listed ones leave the attendee's order status unset.
            switch (status) {
                case 1:
                    attendee.setOrderStatus(Order.OrderStatus.STARTED);
                    break;
                case 10:
                    attendee.setOrderStatus(Order.OrderStatus.PENDING);
                    break;
                case 100:
                    attendee.setOrderStatus(Order.OrderStatus.ATTENDING);
                    break;
                case 150:
                    attendee.setOrderStatus(Order.OrderStatus.ATTENDED);
                    break;
                case 200:
                    attendee.setOrderStatus(Order.OrderStatus.REFUNDED);
                    break;
                case 250:
                    attendee.setOrderStatus(Order.OrderStatus.DECLINDED);
                    break;
                case 300:
                    attendee.setOrderStatus(Order.OrderStatus.ABANDONED);
                    break;
                case 400:
                    attendee.setOrderStatus(Order.OrderStatus.DELETED);
                    break;

            }
            attendee.setFirstName(firstName);
            attendee.setLastName(lastName);
            attendee.setTicketName(ticketName);
            attendee.setId(attendeeId);
            attendee.setQuantity(quantity);
            JSONArray seating = attendeeJson.optJSONArray("assigned_unit_custom");
            if (seating != null) {
                attendee.setAssignedSeatingJSON(seating.toString());
            }
            // A JSON null reads back as the text "null" from optString, so in that case the
            // event-level date stays. When attendees carry their own dates, the last attendee's
            // dates overwrite the order's.
            if (!eventStartDate.equalsIgnoreCase("null")) {
                order.setEventStartDate(eventStartDate);
            }
            if (!eventEndDate.equalsIgnoreCase("null")) {
                order.setEventEndDate(eventEndDate);
            }

            // Attendees without a barcodes array get no barcodes.
            JSONArray barcodeJsonArray = attendeeJson.optJSONArray("barcodes");
            if (barcodeJsonArray != null) {
                for (int k = 0; k < barcodeJsonArray.length(); k++) {
                    Order.Attendee.Barcode barcode = new Order.Attendee.Barcode();
                    JSONObject barcodeJson = barcodeJsonArray.getJSONObject(k);
                    barcode.setId(barcodeJson.optString("barcode"));

                    String barcodeStatusStr = barcodeJson.optString("status");
                    // Status text is matched ignoring case. An unknown status leaves the barcode's
                    // status unset.
                    if (barcodeStatusStr.equalsIgnoreCase("used")) {
                        barcode.setStatus(Order.Attendee.Barcode.BarcodeStatus.USED);
                    } else if (barcodeStatusStr.equalsIgnoreCase("unused")) {
                        barcode.setStatus(Order.Attendee.Barcode.BarcodeStatus.UNUSED);
                    } else if (barcodeStatusStr.equalsIgnoreCase("refunded")) {
                        barcode.setStatus(Order.Attendee.Barcode.BarcodeStatus.REFUNDED);
                    }

                    attendee.addBarcode(barcode);
                }
            }

            order.addAttendee(attendee);
        }
        return order;
    }

    /**
     * Returns null for null or empty text, or when the text is not a JSON object. Otherwise each
     * field comes from opt getters, so absent coordinates become NaN and absent strings become
     * empty.
     */
    private static OrderVenue parseJsonIntoVenue(String jsonStr) {
        OrderVenue venue = null;
        if (jsonStr != null && jsonStr.length() != 0) {
            try {
                JSONObject venueJsonObj = new JSONObject(jsonStr);
                venue = new OrderVenue();
                venue.setCity(venueJsonObj.optString("city"));
                venue.setCountry(venueJsonObj.optString("county"));
                venue.setVenueName(venueJsonObj.optString("venue"));
                venue.setLongitude(venueJsonObj.optDouble("longitude"));
                venue.setState(venueJsonObj.optString("state"));
                venue.setPostalCode(venueJsonObj.optString("postal_code"));
                venue.setAddress1(venueJsonObj.optString("address_1"));
                venue.setAddress2(venueJsonObj.optString("address_2"));
                venue.setLatitude(venueJsonObj.optDouble("latitude"));
                venue.setOrganizerId(venueJsonObj.optString("organizer_id"));
                venue.setId(venueJsonObj.optString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
                venue = null;
            }
        }
        return venue;
    }
}
