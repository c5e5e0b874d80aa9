/*
 * An empty class with no state or behaviour; only its type distinguishes it.
 */
package app.interop;

public class ProxySettings {
}
