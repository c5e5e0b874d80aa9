/*
 * Wraps the JCA getInstance lookups for three engine types behind one kind code fixed at
 * construction. create then needs only an algorithm name and an optional provider. Lookup
 * exceptions reach the caller unchanged.
 */
package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/** Builds a JCA engine by kind: 0 Cipher, 1 Mac, other MessageDigest; a null provider means the default ones. */
public class CryptoEngineFactory {
    public final int kind;

    public CryptoEngineFactory(int kind) {
        this.kind = kind;
    }

    public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Any kind other than 0 or 1 gives a MessageDigest. For example, kind 2 with "SHA-256" and
        // a null provider calls MessageDigest.getInstance("SHA-256").
        switch (kind) {
            case 0:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 1:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            default:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
        }
    }
}
