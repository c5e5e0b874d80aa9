/*
 * Implements the member-less MediaExtractor interface and adds no state or behaviour of its own.
 */
package media.container;

import media.extractor.MediaExtractor;

public class ContainerExtractor implements MediaExtractor {
}
