/*
 * Handlers of the school API replacement for e-content and the student profile (issues 3, 7).
 */
package schoolserver;

public class EContentApi {

    static void register(SchoolApiServer server) {
    }
}
