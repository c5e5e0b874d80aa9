// Stand-in for the media library's analytics event time; the code here keeps none of it.
package d1;

public final class a_2 {
}
