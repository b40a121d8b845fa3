package store.client.app.main.model;

import org.json.JSONArray;

/**
 * One of the user's orders as the site lists it.
 */
public class Order {
    public String orderId;
    public JSONArray items;
    public String status;
    /**
     * Kept as text; OrdersAdapter formats it with grouping separators.
     */
    public String total;
    public String orderName;
    public String isDownloadable;
}
