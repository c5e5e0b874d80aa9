/*
 * DataCollector subtype with no members of its own.
 */
package flows;

public interface Collector extends flow.DataCollector {
}
