// Replacement of the school's server (a stand-in): paths of the moral education, staff side area.
package panto.server;

final class MoralStaffRoutes {
    static void register(PantoServer s) {
    }
}
