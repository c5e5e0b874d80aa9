package listeners;

// The current playback target.
public record Target(Object periodId) {}
