/*
 * A settings type that declares no fields or methods of its own.
 */
package settings;

public class AppSettings {
}
