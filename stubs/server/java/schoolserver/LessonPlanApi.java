/*
 * Handlers of the school API replacement for lesson plans.
 * Lesson plans: the display-field settings, the cascade class → division → subject → topic →
 * sub-topic with its predefined objective and summary (seed lessonplan.json), and the employee's
 * plans in the shared lessonPlans table (school.json): list, add or update, delete, mark completed.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LessonPlanApi {

    /** The plan fields that addLessonPlanV2 stores when they are given. */
    static final String[] PLAN_FIELDS = {"UserId", "TeacherId", "OrgId", "BatchId", "StartDate", "EndDate",
            "IsCompleted", "Objective", "Summary", "SubTopic", "AssessmentQuestion", "EssentialMaterial",
            "GuidedPractice", "IndependentPractice", "IndicativeHomework", "LearningExperience", "PeriodNo",
            "TeacherExample", "ToolsTechniques", "Session", "TrainingMethod", "PeriodCount"};

    static void register(SchoolApiServer server) {
        server.seed("lessonplan.json");
        server.route("getDisplayFieldList", r -> list("DisplayFieldList", server.rows("displayFields", "OrgId", r.param("OrgId"))));
        server.route("getDivisionListForLessonPlan", r -> list("DivisionList",
                where(SchoolApi.teaching(server, "classes", r.param("UserSourceId"), r.param("OrgId")), "ClassId", r.param("ClassId")).size() == 0
                        ? new JsonArray() : where(server.table("divisions"), "ClassId", r.param("ClassId"), "OrgId", r.param("OrgId"))));
        server.route("getTopicListForLessonPlan", r -> list("TopicList", where(server.table("topics"),
                "ClassId", r.param("ClassId"), "OrgId", r.param("OrgId"), "SubjectId", r.param("SubjectId"))));
        server.route("getSubTopicListForLessonPlan", r -> list("SubTopicList", where(server.table("topics"),
                "ClassId", r.param("ClassId"), "OrgId", r.param("OrgId"), "SubjectId", r.param("SubjectId"), "TopicId", r.param("TopicId")).size() == 0
                ? new JsonArray() : server.rows("subTopics", "TopicId", r.param("TopicId"))));
        server.route("getSubTopicPredefineList", r -> {
            JsonArray predefined = new JsonArray();
            for (JsonElement element : where(server.table("subTopics"), "SubTopicId", r.param("SubTopicId"), "SubTopicTitle", r.param("SubTopicName"))) {
                JsonObject subTopic = element.getAsJsonObject();
                if (!subTopic.get("Objective").getAsString().isEmpty() || !subTopic.get("Summary").getAsString().isEmpty()) {
                    JsonObject text = new JsonObject();
                    text.add("Objective", subTopic.get("Objective"));
                    text.add("Summary", subTopic.get("Summary"));
                    predefined.add(text);
                }
            }
            JsonObject answer = list("GetSubTopicPredifineList", predefined);
            answer.addProperty("StatusCode", predefined.size() > 0 ? "1" : "0");
            return answer;
        });
        server.route("addLessonPlanV2", r -> save(server, r));
        server.route("getSearchLessonPlanListv3", r -> {
            int status = Integer.parseInt(r.param("StatusId"));
            JsonArray plans = new JsonArray();
            for (JsonElement element : where(server.table("lessonPlans"), "UserId", r.param("UserId"), "BatchId", r.param("BatchId"))) {
                JsonObject plan = element.getAsJsonObject();
                boolean completed = plan.get("IsCompleted").getAsString().equalsIgnoreCase("true");
                if (r.inDateRange(plan.get("StartDate").getAsString())
                        && (r.param("SubjectId").equals("0") || r.param("SubjectId").equals(plan.get("SubjectId").getAsString()))
                        && (status == 0 || completed == (status == 1))) {
                    plans.add(plan);
                }
            }
            List<JsonObject> latestFirst = new ArrayList<>();
            plans.forEach(plan -> latestFirst.add(plan.getAsJsonObject()));
            latestFirst.sort(Comparator.comparing((JsonObject plan) -> plan.get("StartDate").getAsString()).reversed());
            JsonObject answer = new JsonObject();
            answer.add("SearchLessonPlanListv3", server.gson.toJsonTree(latestFirst));
            answer.addProperty("StatusCode", plans.size() > 0 ? 1 : -101);
            return answer;
        });
        server.route("deleteLessonPlan", r -> {
            JsonArray plans = where(server.table("lessonPlans"), "LessonPlanId", r.param("LessonPlanId"), "OrgId", r.param("OrgId"));
            if (plans.size() == 0) {
                return result("0", "Lesson plan not found");
            }
            server.table("lessonPlans").remove(plans.get(0));
            return result("1", "Lesson plan deleted");
        });
        server.route("getIsCompletedUpdate", r -> {
            int updated = 0;
            for (JsonElement element : r.body().getAsJsonArray("IsCompletedUpdateList")) {
                JsonObject change = element.getAsJsonObject();
                for (JsonElement plan : server.rows("lessonPlans", "LessonPlanId", change.get("LessonPlanId").getAsString())) {
                    plan.getAsJsonObject().add("IsCompleted", change.get("IsCompleted"));
                    updated++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("StatusCode", updated > 0 ? 1 : 0);
            answer.addProperty("StatusText", updated > 0 ? "Lesson plan marked as completed" : "Lesson plan not found");
            return answer;
        });
    }

    /** LessonPlanId "0" adds a plan for the division and topic sent; another id updates the fields given. */
    static JsonObject save(SchoolApiServer server, Request r) {
        JsonObject plan;
        if ("0".equals(r.param("LessonPlanId"))) {
            JsonArray divisions = server.rows("divisions", "DivisionId", String.valueOf(r.param("DivisionId")));
            JsonArray topics = server.rows("topics", "TopicId", String.valueOf(r.param("TopicId")));
            if (divisions.size() == 0 || topics.size() == 0) {
                return result("0", "Please select a division and a topic");
            }
            JsonObject division = divisions.get(0).getAsJsonObject();
            JsonObject topic = topics.get(0).getAsJsonObject();
            JsonObject classRow = server.rows("classes", "ClassId", division.get("ClassId").getAsString()).get(0).getAsJsonObject();
            JsonObject subject = server.rows("subjects", "SubjectId", topic.get("SubjectId").getAsString()).get(0).getAsJsonObject();
            JsonArray subTopics = where(server.table("subTopics"), "TopicId", topic.get("TopicId").getAsString(),
                    "SubTopicTitle", String.valueOf(r.param("SubTopic")).trim());
            plan = new JsonObject();
            plan.addProperty("LessonPlanId", String.valueOf(server.nextId("lessonPlans", "LessonPlanId")));
            plan.add("DepartmentId", classRow.get("DepartmentId"));
            plan.add("ClassId", classRow.get("ClassId"));
            plan.add("DivisionId", division.get("DivisionId"));
            plan.add("SubjectId", subject.get("SubjectId"));
            plan.add("TopicId", topic.get("TopicId"));
            plan.addProperty("SubTopicId", subTopics.size() > 0 ? subTopics.get(0).getAsJsonObject().get("SubTopicId").getAsString() : "0");
            plan.add("TopicName", topic.get("TopicTitle"));
            plan.add("SubjectName", subject.get("SubjectName"));
            plan.addProperty("ClassDivision", classRow.get("ClassTitle").getAsString() + " - " + division.get("DivisionTitle").getAsString());
            server.table("lessonPlans").add(plan);
        } else {
            JsonArray plans = server.rows("lessonPlans", "LessonPlanId", String.valueOf(r.param("LessonPlanId")));
            if (plans.size() == 0) {
                return result("0", "Lesson plan not found");
            }
            plan = plans.get(0).getAsJsonObject();
        }
        for (String field : PLAN_FIELDS) {
            String value = r.param(field);
            if (value != null) {
                plan.addProperty(field, field.endsWith("Date") ? value + "T00:00:00" : value);
            }
        }
        return result("1", "Lesson plan saved successfully");
    }

    /** The rows whose fields have these values (pairs of field name and value, compared as text). */
    public static JsonArray where(JsonArray table, String... fieldValues) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                JsonElement cell = element.getAsJsonObject().get(fieldValues[i]);
                match &= cell != null && cell.getAsString().equals(fieldValues[i + 1]);
            }
            if (match) {
                rows.add(element);
            }
        }
        return rows;
    }

    static JsonObject list(String name, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.add(name, rows);
        return answer;
    }

    static JsonObject result(String statusCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusCode", statusCode);
        answer.addProperty("Message", message);
        return answer;
    }
}
