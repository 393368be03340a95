package ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.CharProgressionIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Character progression whose step is fixed at 1, so iteration always runs upward from first.
 */
public abstract class CharProgression implements Iterable<Character>, KMappedMarker {
    public final char first;
    public final char last;
    public final int step = 1;

    public CharProgression(char first, char last) {
        this.first = first;
        // The stored last is recomputed by getProgressionLastElement with step 1, not taken directly
        // from the argument.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(first, last, 1);
    }

    @Override
    public final Iterator<Character> iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
