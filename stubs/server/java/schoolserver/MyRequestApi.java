/*
 * Handlers of the school API replacement for my requests: a user's approval requests,
 * the workflows of an organisation, and submitting, changing and deleting a request. A submitted
 * or changed request waits for approval (status 3). Seeded from seed/myrequest.json.
 */
package schoolserver;

import static schoolserver.SchoolApiServer.result;
import static schoolserver.SchoolApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class MyRequestApi {

    static final String TABLE = "approvalRequests";
    static final int PENDING = 3;

    static void register(SchoolApiServer server) {
        server.seed("myrequest.json");
        server.route("getMyApprovalRequest", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : server.rows(TABLE, "UserId", r.param("UserId"))) {
                JsonObject request = element.getAsJsonObject();
                String day = text(request, "CreatedDateTime").substring(0, 10);
                if (text(request, "UserTypeId").equals(r.param("UserTypeId")) && text(request, "UserSourceId").equals(r.param("UserSourceId"))
                        && any(r.param("WorkFlowId"), text(request, "WorkFlowId")) && any(r.param("StatusId"), text(request, "StatusId"))
                        && any(r.param("ApprovalRequestId"), text(request, "ApprovalRequestId"))
                        && (r.param("FromDate") == null || day.compareTo(r.param("FromDate")) >= 0)
                        && (r.param("ToDate") == null || day.compareTo(r.param("ToDate")) <= 0)) {
                    JsonObject row = request.deepCopy();
                    row.add("WorkFlowName", server.first("workFlows", "WorkFlowId", text(request, "WorkFlowId")).get("WorkFlowName"));
                    row.add("Status", server.first("approvalStatuses", "StatusId", text(request, "StatusId")).get("Status"));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("myApprovalRequestGetLists", list);
            return answer;
        });
        server.route("getApprovalWorkFlowList", r -> {
            JsonObject answer = new JsonObject();
            answer.add("workFlowList", server.rows("workFlows", "OrgId", r.param("OrgId")));
            return answer;
        });
        server.route("addUpdateMyApprovalRequest", r -> {
            JsonObject request;
            if (Integer.parseInt(r.param("ApprovalRequestId")) == 0) {
                request = new JsonObject();
                request.addProperty("ApprovalRequestId", server.nextId(TABLE, "ApprovalRequestId"));
                request.addProperty("UserId", r.param("UserId"));
                request.addProperty("UserTypeId", r.param("UserTypeId"));
                request.addProperty("UserSourceId", r.param("UserSourceId"));
                request.addProperty("CreatedDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                server.table(TABLE).add(request);
            } else {
                JsonArray found = server.rows(TABLE, "ApprovalRequestId", r.param("ApprovalRequestId"));
                if (found.size() == 0 || !text(found.get(0).getAsJsonObject(), "UserId").equals(r.param("UserId"))) {
                    return result(0, "No such request");
                }
                request = found.get(0).getAsJsonObject();
            }
            request.addProperty("WorkFlowId", Integer.parseInt(r.param("WorkFlowId")));
            request.addProperty("Remark", r.param("Remark"));
            request.addProperty("StatusId", PENDING);
            request.addProperty("ActionRemark", "");
            return result(1, "Request submitted");
        });
        server.route("deleteMyApprovalRequest", r -> {
            JsonArray found = server.rows(TABLE, "ApprovalRequestId", r.param("ApprovalRequestId"));
            for (JsonElement request : found) {
                server.table(TABLE).remove(request);
            }
            return found.size() == 0 ? result(0, "No such request") : result(1, "Request deleted");
        });
    }

    /** A filter value of 0 (or none) lets every value pass. */
    static boolean any(String filter, String value) {
        return filter == null || filter.equals("0") || filter.equals(value);
    }

}
