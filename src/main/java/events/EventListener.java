/*
 * Plain int counters with no synchronization of their own, so readers as well as writers must lock
 * this object.
 */
package events;

// Decoder-side frame counters, written under this object's monitor.
public class EventListener {
  public int renderedFrames;
  public int droppedFrames;
}
