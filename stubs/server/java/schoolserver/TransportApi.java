/*
 * Handlers of the school API replacement for transport alerts, classwork/homework and circular search.
 */
package schoolserver;

import static schoolserver.SchoolApiServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public class TransportApi {

    static void register(SchoolApiServer server) {
        server.seed("transport.json");
        // The pick-up and drop routes of the organisation group and batch that the user looks after.
        server.route("getsendalertbusrouteV2", r -> {
            JsonArray pickUp = new JsonArray();
            JsonArray drop = new JsonArray();
            for (JsonElement element : server.rows("busRoutes", "OrgGroupId", r.param("OrgGroupId"))) {
                JsonObject route = element.getAsJsonObject();
                if (!matches(route, r, "OrgGroupBatchId") || !route.getAsJsonArray("UserIds").contains(new JsonPrimitive(r.param("UserId")))) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"BusRouteId", "BusRouteName", "TransportId", "TransportName"}) {
                    entry.add(field, route.get(field));
                }
                entry.addProperty("NoOfStudent", String.valueOf(route.getAsJsonArray("Students").size()));
                ("Drop".equals(route.get("RouteType").getAsString()) ? drop : pickUp).add(entry);
            }
            JsonObject answer = result(1, "");
            answer.add("SendAlertBusRouteOutPickUpList", pickUp);
            answer.add("SendAlertBusRouteOutDropList", drop);
            return answer;
        });
        server.route("getBusRouteStudentList", r -> {
            JsonObject route = route(server, r);
            if (route == null) {
                return result(0, "No such route");
            }
            JsonObject answer = result(1, "");
            answer.add("StudentList", route.get("Students"));
            return answer;
        });
        // Records the alert for the chosen students who ride the route.
        server.route("sendTransportAlert", r -> {
            JsonObject route = route(server, r);
            if (route == null) {
                return result(0, "No such route");
            }
            JsonArray studentIds = new JsonArray();
            for (JsonElement student : route.getAsJsonArray("Students")) {
                JsonElement id = student.getAsJsonObject().get("StudentId");
                if (r.body().getAsJsonArray("StudentIds").contains(id)) {
                    studentIds.add(id);
                }
            }
            String message = r.param("Message");
            if (studentIds.size() == 0 || message == null || message.trim().isEmpty()) {
                return result(0, "Please select the students and enter the message");
            }
            JsonObject alert = new JsonObject();
            alert.addProperty("AlertId", server.nextId("transportAlerts", "AlertId"));
            for (String field : new String[]{"BusRouteId", "TransportId", "UserId", "Channel", "Message", "ExtraText"}) {
                alert.addProperty(field, r.param(field));
            }
            alert.add("StudentIds", studentIds);
            alert.addProperty("CreatedDateTime", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            server.table("transportAlerts").add(alert);
            return result(1, "Alert sent to " + studentIds.size() + " students by " + r.param("Channel"));
        });
        // The user's classwork and homework created in the range.
        server.route("getClassworkHomeworkSearchList", r -> {
            JsonObject answer = result(1, "");
            answer.add("ClassWorkHomeWorkSearchList", inRange(server.rows("classworkHomework", "UserId", r.param("UserId")), "CreatedDateTime", r));
            return answer;
        });
        // The circulars of the organisation and batch that start in the range.
        server.route("getCircularSearchList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement row : server.rows("circulars", "OrgId", r.param("OrgId"))) {
                if (matches(row.getAsJsonObject(), r, "BatchId")) {
                    rows.add(row);
                }
            }
            JsonObject answer = result(1, "");
            answer.add("CircularSearchList", inRange(rows, "StartDate", r));
            return answer;
        });
        server.route("getCircularDetails", r -> {
            JsonArray rows = server.rows("circulars", "CircularId", r.param("CircularId"));
            JsonObject answer = result(rows.size() > 0 ? 1 : 0, rows.size() > 0 ? "" : "No such circular");
            answer.add("CircularSearchList", rows);
            return answer;
        });
    }

    static boolean matches(JsonObject row, Request r, String field) {
        return row.get(field).getAsString().equals(r.param(field));
    }

    /** The route of the call's BusRouteId and TransportId, or null. */
    static JsonObject route(SchoolApiServer server, Request r) {
        for (JsonElement row : server.rows("busRoutes", "BusRouteId", r.param("BusRouteId"))) {
            if (matches(row.getAsJsonObject(), r, "TransportId")) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows whose date field falls between the call's FromDate and ToDate (yyyy-MM-dd), both included. */
    static JsonArray inRange(JsonArray rows, String field, Request r) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (r.inDateRange(row.getAsJsonObject().get(field).getAsString())) {
                found.add(row);
            }
        }
        return found;
    }
}
