package lifecycle;

/** Marks a terminal state held in a Controller's stateHolder. */
public interface FinalState {
}
