/*
 * Handlers of the school API replacement for lesson-plan search and assignment search:
 * an organisation's departments, employees, classes and divisions, the classwork/homework
 * organisation dropdown, the subjects of assignments, and the two searches. Lists filter by every
 * criterion sent; an id "0" (the screens' "--All--") or an empty title matches any. A plan or an
 * assignment is in a date range (yyyy-MM-dd) when it starts within it.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class SearchApi {

    static void register(SchoolApiServer server) {
        server.seed("search.json");
        server.route("getDepartmentList", r -> visible(server, r) ? server.rows("departments", "OrgId", r.param("OrgId")) : new JsonArray());
        server.route("getClassList", r -> sources(server, r, "classes", "DepartmentId", "ClassId", "ClassTitle"));
        server.route("getDivisionList", r -> sources(server, r, "divisions", "ClassId", "DivisionId", "DivisionTitle"));
        server.route("getEmployeeList", r -> {
            JsonArray employees = new JsonArray();
            if (visible(server, r) && inGroup(server, r.param("OrgId"), r.param("OrgGroupId"))) {
                for (JsonElement element : server.rows("employees", "OrgId", r.param("OrgId"))) {
                    if (matches(element.getAsJsonObject(), "DepartmentId", r.param("DepartmentId"))) {
                        employees.add(element);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("employeeLists", employees);
            return answer;
        });
        // Type 2 asks for the organisation level: the group's organisations that the employee
        // teaches in, whatever the organisation, class and division given for the other levels.
        server.route("ClassworkHomeworkDropDownListv2", r -> {
            JsonArray organisations = new JsonArray();
            if ("2".equals(r.param("Type"))) {
                for (JsonElement element : server.rows("cwhwOrganisations", "OrgGroupId", r.param("OrgGroupId"))) {
                    if (element.getAsJsonObject().getAsJsonArray("EmployeeIds").contains(new JsonPrimitive(r.param("EmployeeId")))) {
                        organisations.add(element);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("OrganizationList", organisations);
            return answer;
        });
        server.route("empAssignmentSubjectListV1", r -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement element : server.table("assignmentSubjects")) {
                if (matches(element.getAsJsonObject(), "OrgId", r.param("OrgId"))) {
                    subjects.add(element);
                }
            }
            return subjects;
        });
        server.route("getAssignmentSearchList", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : server.rows("assignments", "BatchId", r.param("BatchId"))) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("title").getAsString().toLowerCase().contains(r.param("Title").toLowerCase())
                        && matches(row, "subjectId", r.param("SubjectId")) && r.inDateRange(row.get("startDate").getAsString())) {
                    found.add(row);
                }
            }
            JsonObject answer = SchoolApiServer.result(found.size() > 0 ? 1 : -101, found.size() > 0 ? "" : "No data found");
            answer.add("assignmentSearchLists", found);
            return answer;
        });
        server.route("getLessonPlanSearchList", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : server.rows("lessonPlans", "BatchId", r.param("BatchId"))) {
                JsonObject row = element.getAsJsonObject();
                boolean match = r.inDateRange(row.get("StartDate").getAsString());
                for (String field : new String[]{"ClassId", "DepartmentId", "SubjectId", "DivisionId", "IsCompleted", "TeacherId"}) {
                    match &= matches(row, field, r.param(field));
                }
                if (match) {
                    JsonObject plan = row.deepCopy();
                    for (JsonElement teacher : server.rows("employees", "sourceId", row.get("TeacherId").getAsString())) {
                        plan.add("TeacherName", teacher.getAsJsonObject().get("sourceTitle"));
                    }
                    found.add(plan);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", found.size() > 0 ? 1 : -101);
            answer.add("getLessonPlanLists", found);
            return answer;
        });
    }

    /** The rows of the asking user's organisation as {sourceId, sourceTitle}, narrowed by one more field. */
    static JsonArray sources(SchoolApiServer server, Request r, String table, String field, String idField, String titleField) {
        JsonArray answer = new JsonArray();
        if (visible(server, r)) {
            for (JsonElement element : server.rows(table, "OrgId", r.param("OrgId"))) {
                JsonObject row = element.getAsJsonObject();
                if (matches(row, field, r.param(field))) {
                    JsonObject source = new JsonObject();
                    source.add("sourceId", row.get(idField));
                    source.add("sourceTitle", row.get(titleField));
                    answer.add(source);
                }
            }
        }
        return answer;
    }

    /** Whether the organisation asked for is in the asking user's organisation group. */
    static boolean visible(SchoolApiServer server, Request r) {
        for (JsonElement element : server.table("users")) {
            JsonObject user = element.getAsJsonObject().getAsJsonObject("user");
            if (user.get("UserId").getAsString().equals(r.param("UserId"))) {
                return inGroup(server, r.param("OrgId"), user.get("OrgGroupId").getAsString());
            }
        }
        return false;
    }

    static boolean inGroup(SchoolApiServer server, String orgId, String orgGroupId) {
        JsonElement group = server.first("organisations", "Id", orgId).get("OrgGroupId");
        return group != null && group.getAsString().equals(orgGroupId);
    }

    /** An id of "0" matches any row; else the row's field must hold it. */
    static boolean matches(JsonObject row, String field, String value) {
        JsonElement cell = row.get(field);
        return "0".equals(value) || cell != null && !cell.isJsonNull() && cell.getAsString().equals(value);
    }

}
