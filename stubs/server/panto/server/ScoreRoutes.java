// Replacement of the school's server (a stand-in): paths of the scores area.
package panto.server;

final class ScoreRoutes {
    static void register(PantoServer s) {
    }
}
