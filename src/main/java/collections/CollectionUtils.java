/*
 * Calls Kotlin's joinToString from Java, putting in Kotlin's default for each argument whose mask
 * bit is set.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
  // joinToString with Kotlin's $default mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform.
  @SuppressWarnings("unchecked")
  public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
      CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int defaultsMask) {
    // A limit of -1 means no truncation, so "..." is never appended. For example, mask 3 joins
    // with ", " and no prefix, and keeps the postfix and transform passed in.
    return CollectionsKt.joinToString((Iterable<Object>) items,
        (defaultsMask & 1) != 0 ? ", " : separator,
        (defaultsMask & 2) != 0 ? "" : prefix,
        (defaultsMask & 4) != 0 ? "" : postfix,
        -1, "...", (defaultsMask & 32) != 0 ? null : transform);
  }
}
