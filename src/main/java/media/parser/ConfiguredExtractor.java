/*
 * Pairs an extractor with the subtitle-parser factory and integer flags it is built with. Both are
 * final and exposed as public fields.
 */
package media.parser;

import media.extractor.MediaExtractor;
import media.text.ParserFactories;

/** An extractor set up with a subtitle-parser factory and flags. */
public class ConfiguredExtractor implements MediaExtractor {
    public final ParserFactories parserFactory;
    public final int flags;

    public ConfiguredExtractor(ParserFactories parserFactory, int flags) {
        this.parserFactory = parserFactory;
        this.flags = flags;
    }
}
