// Replacement of the school's server (a stand-in): paths of the timetable area.
package panto.server;

final class TimetableRoutes {
    static void register(PantoServer s) {
    }
}
