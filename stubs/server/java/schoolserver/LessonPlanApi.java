/*
 * Handlers of the school API replacement for lesson plans, lesson-plan search and assignment search (issues 5, 6).
 */
package schoolserver;

public class LessonPlanApi {

    static void register(SchoolApiServer server) {
    }
}
