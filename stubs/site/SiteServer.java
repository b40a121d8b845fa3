// Stand-in for the shop-and-blog site, which can't be had here: one small HTTP server on this
// machine (the JDK's HttpServer) that answers the app's POST forms by their "action" field,
// working on the data in stubs/site/site-data.json kept in memory. Its licence endpoint always
// refuses. Started by the tests and by the README's start command.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class SiteServer {

    /**
     * One action of the site: takes the form fields, returns the response body.
     */
    public interface Action {
        String answer(Map<String, String> form) throws JSONException;
    }

    private static SiteServer running;

    public final JSONObject data;
    private final Map<String, Action> actions = new HashMap<>();
    final HttpServer http;

    private SiteServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/site/site-data.json")), StandardCharsets.UTF_8));
        HomeActions.register(this);
        CartActions.register(this);
        CommentActions.register(this);
        AccountActions.register(this);
        ArchiveActions.register(this);
        DetailActions.register(this);
        SearchActions.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on the port, or returns the one already running; its data starts afresh
     * from the data file only when it is started anew.
     */
    public static synchronized SiteServer start(int port) throws IOException, JSONException {
        if (running == null) {
            running = new SiteServer(port);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseForm(body);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(parseForm(query));
        }
        // The payment page is opened with the cart's ids in the query and no action.
        form.putIfAbsent("action", form.containsKey("ids") ? "checkout" : "");
        int status = 200;
        String answer;
        try {
            if (exchange.getRequestURI().getPath().endsWith("/license")) {
                answer = "{\"status\":\"false\"}";
            } else if (actions.containsKey(form.get("action"))) {
                synchronized (this) {
                    answer = actions.get(form.get("action")).answer(form);
                }
            } else {
                status = 404;
                answer = "{\"status\":\"false\",\"message\":\"unknown action\"}";
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
            answer = "{\"status\":\"false\",\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The posts of a post type: "product" for the shop, any other for the blog.
     */
    public JSONArray items(String postType) throws JSONException {
        return data.getJSONArray("product".equals(postType) ? "products" : "posts");
    }
}
