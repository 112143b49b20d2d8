// Replacement of the school's server (a stand-in): paths of the enrolment area.
package panto.server;

final class EnrolRoutes {
    static void register(PantoServer s) {
    }
}
