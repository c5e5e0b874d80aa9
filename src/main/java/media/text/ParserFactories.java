/*
 * Exposes one shared DEFAULT_FACTORY instance, and the class holds no other state.
 */
package media.text;

/** The subtitle-parser factory handed to extractors. */
public final class ParserFactories {
    public static final ParserFactories DEFAULT_FACTORY = new ParserFactories();
}
