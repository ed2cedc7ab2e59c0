/*
 * One call to the school API replacement: its query and form parameters and its JSON body.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {

    private final Map<String, String> params = new HashMap<>();
    private JsonElement body;
    /** The server's address as the caller reached it (host:port). */
    public final String host;

    Request(HttpExchange exchange) throws IOException {
        host = exchange.getRequestHeaders().getFirst("Host");
        parse(exchange.getRequestURI().getRawQuery());
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text);
        } else if (!text.isEmpty()) {
            body = JsonParser.parseString(text);
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A query or form parameter, or else a field of the JSON body object; null when absent. */
    public String param(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonObject object = body();
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Whether the date (yyyy-MM-dd, a time after it ignored) is between the call's FromDate and ToDate, both included. */
    public boolean inDateRange(String dateTime) {
        String day = dateTime.substring(0, 10);
        return day.compareTo(param("FromDate")) >= 0 && day.compareTo(param("ToDate")) <= 0;
    }

    /** The JSON body when it is an object, else null. */
    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }
}
