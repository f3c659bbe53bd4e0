/*
 * Single-method contract: execute takes no arguments and returns nothing.
 */
package unnamed;

public interface Task {

    void execute();
}
