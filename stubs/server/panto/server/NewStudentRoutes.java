// Replacement of the school's server (a stand-in): paths of the new students area.
package panto.server;

final class NewStudentRoutes {
    static void register(PantoServer s) {
    }
}
