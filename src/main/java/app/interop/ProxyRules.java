/*
 * An empty class with no fields or methods; instances carry only their type.
 */
package app.interop;

public class ProxyRules {
}
