// Stand-in for the measurement result callback: receives the service's answer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface N_2 {
    void onResult(Bundle result);
}
