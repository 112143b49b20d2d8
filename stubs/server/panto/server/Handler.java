// Replacement of the school's server (a stand-in): one route's handler.
package panto.server;

/** Answers one request; returns a {@link Reply} (or any object, sent as Reply.ok(object)). */
public interface Handler {
    Object handle(Req r) throws Exception;
}
