// Replacement of the school's server (a stand-in): paths of the class patrol and evaluation area.
package panto.server;

final class TourRoutes {
    static void register(PantoServer s) {
    }
}
