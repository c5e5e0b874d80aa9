/*
 * A marker type with no methods, which is the element type that factories return.
 */
package media.extractor;

public interface MediaExtractor {
}
