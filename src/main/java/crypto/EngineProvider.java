/*
 * Creates a JCA engine for an algorithm name and throws when none is available.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineProvider {
    Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
