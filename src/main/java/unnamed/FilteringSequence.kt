/*
 * Filters a sequence lazily: each iterator pulls source items one at a time and yields only the
 * items the predicate accepts. The next match is found on demand in hasNext or next, and it is
 * cached until next returns it.
 */
package unnamed

import java.util.NoSuchElementException

class FilteringSequence<T>(private val sequence: Sequence<T>, private val predicate: Function1<T, Boolean>) : Sequence<T> {
    /**
     * Each call starts a fresh pass over the source sequence.
     */
    override fun iterator(): Iterator<T> = FilteringIterator(sequence, predicate)
}

private class FilteringIterator<T>(sequence: Sequence<T>, private val predicate: Function1<T, Boolean>) : Iterator<T> {
    // -1: not yet computed, 0: no more items, 1: nextItem holds the next item
    var state = -1

    var nextItem: T? = null

    val iterator = sequence.iterator()

    private fun computeNext() {
        while (iterator.hasNext()) {
            val o = iterator.next()
            if (predicate.invoke(o)) {
                state = 1
                nextItem = o
                return
            }
        }
        // Once the source is exhausted, state stays 0, so later hasNext calls return false without
        // touching the source.
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state == -1)
            computeNext()

        if (state == 0)
            throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        // Resetting state to -1 makes the following call search for the next match.
        state = -1
        return result as T
    }
}
