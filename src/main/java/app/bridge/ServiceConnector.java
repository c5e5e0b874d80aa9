/*
 * ServiceClient meets this contract by casting its StateHolder's flow to this element type.
 */
package app.bridge;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

/** A service binding's outcome: null until known, then (service or null, message). */
public interface ServiceConnector {
    Flow<Pair<Object, String>> getServiceState();
}
