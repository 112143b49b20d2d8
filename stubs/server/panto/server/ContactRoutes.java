// Replacement of the school's server (a stand-in): paths of the address book area.
package panto.server;

final class ContactRoutes {
    static void register(PantoServer s) {
    }
}
