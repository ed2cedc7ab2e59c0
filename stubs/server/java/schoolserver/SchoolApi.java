/*
 * Handlers of the school API replacement for the school's structure that several screens share:
 * organisations, batches, classes and the subjects a teacher teaches.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SchoolApi {

    static void register(SchoolApiServer server) {
        server.seed("school.json");
        server.route("get_Org_list", r -> server.rows("organisations", "OrgGroupId", r.param("OrgGroupId")));
        server.route("get_Batch_list", r -> server.rows("batches", "OrgId", r.param("OrgId")));
        server.route("getClassListForLessonPlan", r -> {
            JsonObject answer = new JsonObject();
            answer.add("ClassList", teaching(server, "classes", r.param("UserSourceId"), r.param("OrgId")));
            return answer;
        });
        server.route("getSubjectListForLessonPlan", r -> {
            JsonObject answer = new JsonObject();
            answer.add("SubjectList", teaching(server, "subjects", r.param("UserSourceId"), r.param("OrgId")));
            return answer;
        });
    }

    /** The rows of an organisation whose TeacherIds hold the teacher. */
    static JsonArray teaching(SchoolApiServer server, String table, String teacherId, String orgId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.rows(table, "OrgId", orgId)) {
            JsonObject row = element.getAsJsonObject();
            for (JsonElement teacher : row.getAsJsonArray("TeacherIds")) {
                if (teacher.getAsString().equals(teacherId)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
