// Stand-in for the Sentry SDK's user.
package io.sentry.protocol;

/**
 * Sentry's User also has name, geo, data and other fields.
 */
public final class User {
  private String id, email, ipAddress, username;

  public String getId() { return id; }
  public void setId(String id) { this.id = id; }
  public String getEmail() { return email; }
  public void setEmail(String email) { this.email = email; }
  public String getIpAddress() { return ipAddress; }
  public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
  public String getUsername() { return username; }
  public void setUsername(String username) { this.username = username; }
}
