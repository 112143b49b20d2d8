// Replacement of the school's server (a stand-in): paths of the messages and notices area.
package panto.server;

final class MessageRoutes {
    static void register(PantoServer s) {
    }
}
