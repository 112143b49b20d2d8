// Replacement of the school's server (a stand-in): paths of the person centre area.
package panto.server;

final class PersonRoutes {
    static void register(PantoServer s) {
    }
}
