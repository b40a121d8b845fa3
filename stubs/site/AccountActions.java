// Part of the site stand-in (see SiteServer): the account actions. Login by SMS code (the code
// is printed on the console instead of being sent, and kept for the tests) or by user name and
// password, registration, password reset, the profile, the user's orders, downloads and
// addresses, and the simple pages.
package site;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountActions {

    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(SiteServer server) {
        smsCodes.clear();
        server.on("smsLogin", form -> sendSmsCode(form));
        server.on("verifySms", form -> verifySms(server, form));
        server.on("emailLogin", form -> emailLogin(server, form));
        server.on("register", form -> registerUser(server, form));
        server.on("lostPassword", form -> lostPassword(server, form));
        server.on("getProfileDetails", form -> profile(server, form));
        server.on("setProfileDetails", form -> saveProfile(server, form));
        server.on("downloadProducts", form -> downloads(server, form));
        server.on("getLastOrders", form -> orders(server, form));
        server.on("getAddress", form -> user(server, "id", form.get("userId")).getJSONObject(form.get("type")).toString());
        server.on("setAddress", form -> saveAddress(server, form));
        server.on("getSimplePageData", form -> page(server, form));
    }

    /**
     * The last SMS code issued for the phone number, as the user would read it on the phone.
     */
    public static synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private static String status(boolean ok, String message) throws JSONException {
        return new JSONObject().put("status", String.valueOf(ok)).put("msg", message).toString();
    }

    /**
     * The user whose field has the value, or null.
     */
    static JSONObject user(SiteServer server, String field, String value) throws JSONException {
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString(field).equalsIgnoreCase(String.valueOf(value))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject addUser(SiteServer server, String username, String email, String phone) throws JSONException {
        JSONArray users = server.data.getJSONArray("users");
        int id = 0;
        for (int i = 0; i < users.length(); i++) {
            id = Math.max(id, users.getJSONObject(i).getInt("id"));
        }
        JSONObject address = new JSONObject().put("first_name", "").put("last_name", "").put("company", "").put("address_1", "")
                .put("address_2", "").put("city", "").put("state", "").put("postcode", "");
        JSONObject user = new JSONObject().put("id", String.valueOf(id + 1)).put("username", username).put("email", email)
                .put("phone", phone).put("display_name", username).put("first_name", "").put("last_name", "")
                .put("billing", new JSONObject(address.toString()).put("email", email).put("phone", phone)).put("shipping", address);
        users.put(user);
        return user;
    }

    private static synchronized String sendSmsCode(Map<String, String> form) throws JSONException {
        String mobile = form.getOrDefault("mobile", "");
        if (!mobile.matches("09\\d{9}")) {
            return status(false, "Enter a mobile number of 11 digits starting with 09");
        }
        String code = String.valueOf(10000 + random.nextInt(90000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": your login code is " + code);
        return status(true, "The code was sent");
    }

    /**
     * A right code logs in the user with that phone, registering one if there is none.
     */
    private static String verifySms(SiteServer server, Map<String, String> form) throws JSONException {
        String phone = form.get("phone");
        synchronized (AccountActions.class) {
            if (smsCodes.get(phone) == null || !smsCodes.get(phone).equals(form.get("code"))) {
                return new JSONObject().put("state", "false").put("msg", "The code is wrong").toString();
            }
            smsCodes.remove(phone);
        }
        JSONObject user = user(server, "phone", phone);
        if (user == null) {
            user = addUser(server, phone, "", phone);
        }
        return new JSONObject().put("state", "true").put("userId", user.getString("id")).toString();
    }

    private static String emailLogin(SiteServer server, Map<String, String> form) throws JSONException {
        String name = form.get("username");
        JSONObject user = user(server, "username", name);
        if (user == null) user = user(server, "email", name);
        if (user == null) user = user(server, "phone", name);
        if (user == null || !user.getString("password").equals(form.get("password"))) {
            return status(false, "Wrong user name or password");
        }
        return new JSONObject(status(true, "")).put("userId", user.getString("id")).put("email", user.getString("email")).toString();
    }

    private static String registerUser(SiteServer server, Map<String, String> form) throws JSONException {
        if (user(server, "username", form.get("username")) != null || user(server, "email", form.get("email")) != null) {
            return status(false, "This user name or e-mail is already registered");
        }
        JSONObject user = addUser(server, form.get("username"), form.get("email"), "").put("password", form.get("password"));
        return new JSONObject(status(true, "")).put("userId", user.getString("id")).toString();
    }

    private static String lostPassword(SiteServer server, Map<String, String> form) throws JSONException {
        JSONObject user = user(server, "username", form.get("username"));
        if (user == null) user = user(server, "email", form.get("username"));
        if (user == null || user.getString("email").isEmpty()) {
            return status(false, "No user with this user name or e-mail");
        }
        String key = Long.toHexString(random.nextLong());
        user.put("reset_key", key);
        System.out.println("Mail to " + user.getString("email") + ": reset your password at /reset?key=" + key);
        return status(true, "A link to reset the password was sent to " + user.getString("email"));
    }

    private static String profile(SiteServer server, Map<String, String> form) throws JSONException {
        JSONObject user = user(server, "id", form.get("userId"));
        return new JSONObject().put("name", user.getString("first_name")).put("family", user.getString("last_name"))
                .put("email", user.getString("email")).put("display_name", user.getString("display_name")).toString();
    }

    private static String saveProfile(SiteServer server, Map<String, String> form) throws JSONException {
        JSONObject user = user(server, "id", form.get("userId"));
        if (user == null) {
            return status(false, "No such user");
        }
        user.put("first_name", form.get("name")).put("last_name", form.get("family")).put("email", form.get("email"))
                .put("display_name", form.get("display_name"));
        return status(true, "");
    }

    private static String downloads(SiteServer server, Map<String, String> form) throws JSONException {
        JSONArray all = server.data.getJSONArray("downloads");
        JSONArray files = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("user_id").equals(form.get("userId"))) {
                files.put(new JSONObject().put("name", all.getJSONObject(i).getString("name")).put("url", all.getJSONObject(i).getString("url")));
            }
        }
        return files.toString();
    }

    /**
     * The user's orders, newest first; an order is downloadable when one of its products has a
     * file for the user.
     */
    private static String orders(SiteServer server, Map<String, String> form) throws JSONException {
        JSONArray all = server.data.getJSONArray("orders");
        JSONArray downloads = server.data.getJSONArray("downloads");
        JSONArray orders = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject order = all.getJSONObject(i);
            if (!order.getString("user_id").equals(form.get("userId"))) continue;
            boolean downloadable = false;
            JSONArray items = order.getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                for (int k = 0; k < downloads.length(); k++) {
                    downloadable |= downloads.getJSONObject(k).getString("user_id").equals(form.get("userId"))
                            && downloads.getJSONObject(k).getString("product_id").equals(items.getJSONObject(j).getString("id"));
                }
            }
            orders.put(new JSONObject().put("order_id", order.getString("id")).put("order_name", "#" + order.getString("id") + " - " + order.getString("date"))
                    .put("status", order.getString("status")).put("total", order.getString("total")).put("items", items)
                    .put("is_downloadable", String.valueOf(downloadable)));
        }
        return orders.toString();
    }

    /**
     * Stores the sent fields that the address of that type has (shipping has no e-mail or phone).
     */
    private static String saveAddress(SiteServer server, Map<String, String> form) throws JSONException {
        JSONObject user = user(server, "id", form.get("userId"));
        if (user == null || !user.has(form.get("type"))) {
            return status(false, "No such user or address");
        }
        JSONObject address = user.getJSONObject(form.get("type"));
        JSONArray keys = address.names();
        for (int i = 0; i < keys.length(); i++) {
            if (form.containsKey(keys.getString(i))) address.put(keys.getString(i), form.get(keys.getString(i)));
        }
        return status(true, "");
    }

    private static String page(SiteServer server, Map<String, String> form) throws JSONException {
        JSONArray pages = server.data.getJSONArray("pages");
        for (int i = 0; i < pages.length(); i++) {
            if (pages.getJSONObject(i).getString("id").equals(form.get("pageId"))) {
                return new JSONObject().put("title", pages.getJSONObject(i).getString("title"))
                        .put("desc", pages.getJSONObject(i).getString("content")).toString();
            }
        }
        return status(false, "No such page");
    }
}
