/*
 * Stand-in for the school's web API (the real server cannot be had here): a small working HTTP
 * server on this machine (the JDK's com.sun.net.httpserver, Gson). Its data is kept in memory,
 * loaded from the seed JSON files in stubs/server/seed; each /api/<name> call is a handler that
 * does the call's work on that data. The API keys and tokens the app sends are not checked.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class SchoolApiServer {

    /** Every table of the school's data by name, as seeded and as the calls change it. */
    public final JsonObject data = new JsonObject();
    public final Gson gson = new Gson();
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private HttpServer http;
    private final AtomicLong calls = new AtomicLong();
    private final AtomicLong inFlight = new AtomicLong();

    public SchoolApiServer() {
        SignInApi.register(this);
        SchoolApi.register(this);
        EContentApi.register(this);
        InquiryApi.register(this);
        MyRequestApi.register(this);
        LessonPlanApi.register(this);
        SearchApi.register(this);
        TransportApi.register(this);
    }

    /** Adds the tables of a seed file (stubs/server/seed/&lt;file&gt;) to the data. */
    public void seed(String file) {
        try (InputStream in = SchoolApiServer.class.getResourceAsStream("/seed/" + file)) {
            JsonObject tables = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                data.add(table.getKey(), relativeDates(table.getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Seeds give dates relative to the day the server starts, so that "today" and "last month"
     * stay true: "@today", "@today-5" or "@today+3" become that day as yyyy-MM-dd'T'00:00:00.
     */
    private static JsonElement relativeDates(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(relativeDates(item));
            }
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                object.add(field.getKey(), relativeDates(field.getValue()));
            }
            return object;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("@today")) {
            String offset = element.getAsString().substring("@today".length()).replace("+", "");
            LocalDate day = LocalDate.now().plusDays(offset.isEmpty() ? 0 : Integer.parseInt(offset));
            return new JsonPrimitive(day + "T00:00:00");
        }
        return element;
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The rows of a table whose field has this value (compared as text). */
    public JsonArray rows(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && !cell.isJsonNull() && cell.getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of a table whose field has this value, or an empty row. */
    public JsonObject first(String table, String field, String value) {
        JsonArray found = rows(table, field, value);
        return found.size() == 0 ? new JsonObject() : found.get(0).getAsJsonObject();
    }

    static String text(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    /** An answer with the call's statusCode and message. */
    static JsonObject result(long statusCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", statusCode);
        answer.addProperty("message", message);
        return answer;
    }

    /** The next free number in a table's id field. */
    public long nextId(String table, String idField) {
        long max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get(idField).getAsLong());
        }
        return max + 1;
    }

    public void route(String name, Function<Request, Object> handler) {
        routes.put(name, handler);
    }

    /** Starts listening on this machine's loopback address; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
        http.createContext("/images/", this::image);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves a picture of the seed (stubs/server/seed/images), such as a provider's logo. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        byte[] picture;
        try (InputStream in = SchoolApiServer.class.getResourceAsStream("/seed/images/" + name.replace("/", ""))) {
            picture = in == null ? null : in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(picture == null ? 404 : 200, picture == null ? -1 : picture.length);
        if (picture != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(picture);
            }
        }
        exchange.close();
    }

    /** How many calls have come in, and how many are not answered yet (the tests wait on these). */
    public long calls() {
        return calls.get();
    }

    public long inFlight() {
        return inFlight.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        calls.incrementAndGet();
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Function<Request, Object> handler = routes.get(name);
        byte[] answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = ("{\"message\":\"no such call: " + name + "\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            Object result;
            synchronized (this) {
                result = handler.apply(new Request(exchange));
            }
            answer = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
