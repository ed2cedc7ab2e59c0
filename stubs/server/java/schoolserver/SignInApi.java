/*
 * Sign-in handler of the school API replacement: checks the user name and password against the
 * seeded users and answers with the user's rows.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SignInApi {

    static void register(SchoolApiServer server) {
        server.seed("users.json");
        server.route("login", r -> {
            for (JsonElement element : server.table("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("UserName").getAsString().equalsIgnoreCase(String.valueOf(r.param("UserName")))
                        && user.get("Password").getAsString().equals(r.param("Password"))) {
                    JsonObject answer = user.deepCopy();
                    answer.remove("Password");
                    answer.addProperty("statusCode", 1);
                    answer.addProperty("message", "Signed in");
                    return answer;
                }
            }
            return SchoolApiServer.result(0, "Invalid user name or password");
        });
    }
}
