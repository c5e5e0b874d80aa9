/*
 * A sample class that declares no state or behaviour of its own.
 */
package media.parser;

public class ParsedSample {
}
