// Stand-in for the Sentry SDK's scopes: queued envelopes sent to a transport on flush.
package io.sentry;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public final class Scopes implements IScopes {
  public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
  public final Consumer<Object> transport;

  public Scopes(Consumer<Object> transport) {
    this.transport = transport;
  }

  @Override
  public void flush(long timeoutMillis) {
    long deadline = System.currentTimeMillis() + timeoutMillis;
    Object envelope;
    while (System.currentTimeMillis() <= deadline && (envelope = queue.poll()) != null) {
      transport.accept(envelope);
    }
  }
}
