package c1;

/** The player's internal component listener; a is its player. */
public final class A_2 {
    public final D_2 a;

    public A_2(D_2 player) {
        this.a = player;
    }
}
