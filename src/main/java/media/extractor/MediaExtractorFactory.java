/*
 * Supplies a set of extractors as an array through createComponents.
 */
package media.extractor;

public interface MediaExtractorFactory {
    MediaExtractor[] createComponents();
}
