/*
 * Receives a session error together with its error type.
 */
package session;

public interface SessionHandler {
  void handle(SessionError error, SessionErrorType type);
}
