/*
 * Holds the session as a final, untyped Object.
 */
package session;

// Names the session whose error is reported.
public class SessionError {
  public final Object session;

  public SessionError(Object session) {
    this.session = session;
  }
}
