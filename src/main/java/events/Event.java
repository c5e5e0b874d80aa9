/*
 * Immutable event that carries only its name.
 */
package events;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
