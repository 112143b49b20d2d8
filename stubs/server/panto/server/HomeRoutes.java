// Replacement of the school's server (a stand-in): paths of the home and applications area.
package panto.server;

final class HomeRoutes {
    static void register(PantoServer s) {
    }
}
