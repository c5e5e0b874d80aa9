/*
 * request either returns a result Object or throws any Exception, unwrapped.
 */
package app.remote;

/** One call to the remote end; throws on failure. */
public interface RemoteClient {
    Object request() throws Exception;
}
