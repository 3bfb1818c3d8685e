/*
 * Holds order-related tasks. GetOrder fetches one order by id through the component's orders API
 * on the background thread and posts an OrderStatus keyed by that id. When the fetch throws
 * ConnectionException, the order in the status is null.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.database.OrderV3;
import com.callevik.shared.utils.CallevikComponent;

/**
 * A grouping of NetworkTasks to handle orders.
 */
public class OrderNetworkTask {

    private static final String TAG = OrderNetworkTask.class.getSimpleName();

    /**
     * Fetch an order from the server.
     */
    public static class GetOrder extends CallevikNetworkTask {

        String mOrderId;

        public GetOrder(Context context, String orderId) {
            super(context);
            mOrderId = orderId;
        }

        @Override
        public void runInBackground() {
            OrderV3 order = null;
            try {
                order = CallevikComponent.getComponent().ordersApi().getOrder(mOrderId);
                post(new OrderStatus(mOrderId, order));
            } catch (ConnectionException e) {
                // Listeners tell a failed fetch apart only by the null order; the id is still set
                // so they can match it.
                post(new OrderStatus(mOrderId, null));
            }
        }
    }

    /**
     * Common class for responses from the above networktasks with an available Order field.
     */
    public static class OrderStatus {

        /**
         * Kept so a listener can match the result to the order it asked for.
         */
        String orderId;
        OrderV3 order;

        public OrderStatus(String orderId, OrderV3 order) {
            this.orderId = orderId;
            this.order = order;
        }

        public String getOrderId() {
            return orderId;
        }

        public OrderV3 getOrder() {
            return order;
        }
    }

}
