package time;

public class SpanDefaults {
    public static int defaultValue = 0;
}
