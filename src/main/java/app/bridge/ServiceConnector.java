package app.bridge;

import base.Couple;

import kotlinx.coroutines.flow.Flow;

/** A service binding's outcome: null until known, then (service or null, message). */
public interface ServiceConnector {
    Flow<Couple<Object, String>> getServiceState();
}
