// Stand-in for a library resource: closing it releases what it holds.
package S6;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class d_2 {
    public final Closeable a;

    public d_2(Closeable resource) {
        a = resource;
    }

    public void close() {
        try {
            a.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
