/*
 * A record pairing a list of camera ids with an untyped compat id, compared by value.
 */
package presence;

import java.util.List;

public record CameraEntry(List<String> cameraIds, Object compatId) {}
