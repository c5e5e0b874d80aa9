/*
 * INSTANCE is Done.INSTANCE itself, so both names are the same object.
 */
package base;

public final class UnitValue {
    public static final Done INSTANCE = Done.INSTANCE;

    private UnitValue() {
    }
}
