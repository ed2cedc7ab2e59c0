/*
 * Handlers of the school API replacement for admission inquiries (issue 4).
 */
package schoolserver;

public class InquiryApi {

    static void register(SchoolApiServer server) {
    }
}
