// Stand-in for the error SDK's session: a, its start time, may be null.
package io.sentry;

import java.util.Date;

public final class Session {
    public Date a;

    public Session(Date started) {
        a = started;
    }
}
