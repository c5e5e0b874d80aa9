package media;

/** The same normalizer as MimeTypeHelper. */
public class MimeTypeUtil extends MimeTypeHelper {
}
