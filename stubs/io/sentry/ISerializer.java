// Stand-in for the Sentry SDK's serializer: data maps to JSON text.
package io.sentry;

import java.util.Map;

public interface ISerializer {
  String e(Map<String, Object> data) throws Exception;
}
