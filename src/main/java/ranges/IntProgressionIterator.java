/*
 * Walks first, first+step, … up to last inclusive. It stops only when the current value equals
 * last exactly, so last must be reachable from first in whole steps. For example, (1, 5, 2) yields
 * 1, 3, 5.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        boolean hasElements = false;
        this.step = step;
        this.last = last;
        // A positive step needs first <= last and any other step needs first >= last; e.g. (5, 1,
        // 1) is empty.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasMore = hasElements;
        // For an empty progression next is set to last, so the first nextInt hits the equality
        // branch and throws NoSuchElementException.
        this.next = !hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            // The last element is returned once, and hasMore then drops to false.
            this.hasMore = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
