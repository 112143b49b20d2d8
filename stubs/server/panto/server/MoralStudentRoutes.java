// Replacement of the school's server (a stand-in): paths of the moral education, student side area.
package panto.server;

final class MoralStudentRoutes {
    static void register(PantoServer s) {
    }
}
