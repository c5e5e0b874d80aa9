/*
 * Formats a Date as a UTC timestamp string through one shared DateTimeFormatter. The formatter is
 * immutable, so every call and thread can share it.
 */
package time;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatter {
  // ISO-8601 in UTC with milliseconds.
  private static final DateTimeFormatter FORMAT =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).withZone(ZoneOffset.UTC);

  public static String format(Date date) {
    // Converted to an Instant because the formatter needs a temporal it can place in the zone
    // given by withZone.
    return FORMAT.format(date.toInstant());
  }
}
