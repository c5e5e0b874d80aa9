/*
 * Keeps use case state by id, in insertion order.
 */
package camera;

import java.util.LinkedHashMap;
import java.util.Map;
import session.UseCaseState;

public final class UseCaseRegistry {
  public final Map<String, UseCaseState> useCases = new LinkedHashMap<>();
}
