// Replacement of the school's server (a stand-in): paths of the gesture password area.
package panto.server;

final class GestureRoutes {
    static void register(PantoServer s) {
    }
}
