/*
 * Handlers of the school API replacement for transport alerts, classwork/homework and circular search (issues 8, 9).
 */
package schoolserver;

public class TransportApi {

    static void register(SchoolApiServer server) {
    }
}
