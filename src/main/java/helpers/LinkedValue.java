package helpers;

// One node of ToStringBuilder's list: an optional name and a value.
public class LinkedValue {
    public final int kind;
    public final boolean flag;
    public String name;
    public Object value;
    public LinkedValue next;

    public LinkedValue(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
