package channels;

/** A producer's channel end, as handed to callbacks. */
public interface Producer {
}
