package time;

public class SpanInit {
    public static int initValue = 0;
}
