/*
 * DESCRIPTOR is the key that ServiceConnectionHandler passes to queryLocalInterface when a
 * connection arrives.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;

// The bound measurement service, as its binder's local interface.
public interface MeasurementApi extends IInterface {
    String DESCRIPTOR = "measurement.MeasurementApi";

    Bundle getSessionData(AppMetadata metadata);

    void setConditionalProperty(ConditionalProperty property, AppMetadata metadata);
}
