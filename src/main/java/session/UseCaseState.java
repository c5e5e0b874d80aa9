/*
 * Holds two mutable flags, active and retained, which are both false until set.
 */
package session;

public class UseCaseState {
  public boolean active;
  public boolean retained;
}
