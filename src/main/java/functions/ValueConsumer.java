package functions;

public interface ValueConsumer {
    void accept(Object value);
}
