/*
 * Handlers of the school API replacement for e-content and the student profile:
 * providers, their subjects for a standard, stream and medium, the topics of a subject with the
 * user's favourites, adding and removing favourites; the student's profile, the sections of the
 * student's further information, and the change of a user's password. A list with no rows
 * answers statusCode 0 with the message "No data found".
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class EContentApi {

    static void register(SchoolApiServer server) {
        server.seed("econtent.json");
        server.route("geteProvidersList", r -> {
            JsonArray providers = new JsonArray();
            for (JsonElement element : filter(server.table("eProviders"), r, "Title", "title")) {
                // the logos are served by this server: its address as the app reached it
                JsonObject provider = element.getAsJsonObject().deepCopy();
                provider.addProperty("imagePath", "http://" + r.host + provider.get("imagePath").getAsString());
                providers.add(provider);
            }
            return list("eProviderOutList", providers);
        });
        server.route("geteSubjectsList", r -> list("eSubjectsOutList", filter(server.table("eSubjects"), r,
                "ProviderId", "ProviderId", "ContentAffiliationId", "ContentAffiliationId", "ContentStandardId",
                "ContentStandardId", "ContentStreamId", "ContentStreamId", "Medium", "Medium")));
        server.route("geteContentChapter", r -> {
            JsonArray topics = new JsonArray();
            for (JsonElement element : filter(server.table("eTopics"), r, "ProviderId", "ProviderId",
                    "ContentSubjectId", "ContentSubjectId", "ContentStandardId", "ContentStandardId", "Medium", "Medium",
                    "ContentChapterId", "ContentChapterId", "ContentTopicId", "topicId")) {
                JsonObject topic = element.getAsJsonObject().deepCopy();
                topic.addProperty("isFavourite", favourite(server, r.param("UserId"), topic.get("topicId").getAsString()) != null);
                topics.add(topic);
            }
            return list("eContentChapterOutList", topics);
        });
        server.route("getInserteContentFavourites", r -> {
            String topicId = r.param("ContentTopicId");
            if (server.rows("eTopics", "topicId", topicId).size() == 0) {
                return status(0, "No such topic");
            }
            if (favourite(server, r.param("UserId"), topicId) != null) {
                return status(0, "Already in favourites");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserId", r.param("UserId"));
            row.addProperty("ContentTopicId", Long.parseLong(topicId));
            server.table("eFavourites").add(row);
            return status(1, "Added to favourites");
        });
        server.route("getDeleteeContentFavourites", r -> {
            JsonElement row = favourite(server, r.param("UserId"), r.param("Id"));
            if (row == null) {
                return status(0, "Not in favourites");
            }
            server.table("eFavourites").remove(row);
            return status(1, "Removed from favourites");
        });
        server.route("geteContentFavourites", r -> {
            JsonArray topics = new JsonArray();
            for (JsonElement topic : server.rows("eTopics", "ProviderId", r.param("ProviderId"))) {
                if (favourite(server, r.param("UserId"), topic.getAsJsonObject().get("topicId").getAsString()) != null) {
                    topics.add(topic);
                }
            }
            return list("eContentFavoriteOutList", topics);
        });
        server.route("get_Login_Profilev3", r -> {
            for (JsonElement element : server.table("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.has("profile") && matches(user.get("user"), r, "UserSourceId", "UserSourceId",
                        "BatchId", "BatchId", "OrgGroupBatchId", "OrgGroupBatchId", "OrgId", "OrgId")) {
                    return user.get("profile");
                }
            }
            return new JsonObject();
        });
        server.route("getStudentInfo", r -> list("configurationList", filter(server.table("studentInfo"), r,
                "StudentId", "StudentId", "BatchId", "BatchId", "OrgId", "OrgId", "OrgGroupId", "OrgGroupId")));
        server.route("changePassword", r -> {
            for (JsonElement element : server.table("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.getAsJsonObject("user").get("UserId").getAsString().equals(r.param("UserId"))) {
                    if (!user.get("Password").getAsString().equals(r.param("OldPassword"))) {
                        return status(0, "The current password is wrong");
                    }
                    user.addProperty("Password", r.param("NewPassword"));
                    return status(1, "Password changed");
                }
            }
            return status(0, "No such user");
        });
    }

    /** The rows of the table that match the request (see matches). */
    static JsonArray filter(JsonArray table, Request r, String... pairs) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table) {
            if (matches(row, r, pairs)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Whether the row's fields hold the request's values, given as pairs of parameter and field
     * names; a parameter that is absent, empty or 0 matches any value.
     */
    static boolean matches(JsonElement row, Request r, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String value = r.param(pairs[i]);
            JsonElement cell = row.getAsJsonObject().get(pairs[i + 1]);
            if (value != null && !value.isEmpty() && !value.equals("0")
                    && (cell == null || !cell.getAsString().equals(value))) {
                return false;
            }
        }
        return true;
    }

    /** The user's favourite row of the topic, or null. */
    static JsonElement favourite(SchoolApiServer server, String userId, String topicId) {
        for (JsonElement row : server.rows("eFavourites", "UserId", userId)) {
            if (row.getAsJsonObject().get("ContentTopicId").getAsString().equals(topicId)) {
                return row;
            }
        }
        return null;
    }

    static JsonObject list(String name, JsonArray rows) {
        JsonObject answer = rows.size() == 0 ? status(0, "No data found") : status(1, "");
        answer.add(name, rows);
        return answer;
    }

    static JsonObject status(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        answer.addProperty("statusMessage", message);
        return answer;
    }
}
