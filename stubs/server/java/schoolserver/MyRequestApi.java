/*
 * Handlers of the school API replacement for my requests (issue 11).
 */
package schoolserver;

public class MyRequestApi {

    static void register(SchoolApiServer server) {
    }
}
