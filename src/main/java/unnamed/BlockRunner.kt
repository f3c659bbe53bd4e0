/*
 * Contract for running a block of code passed in as a lambda.
 */
package unnamed

interface BlockRunner {
    fun execute(block: () -> Unit)
}
