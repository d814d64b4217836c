/*
 * Contract for a unit of work that can be executed and cancelled.
 */
package unnamed;

public interface Task {
    void execute();
    void cancel();
}
