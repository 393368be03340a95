package ranges;

import java.util.Iterator;

import config.AppConfig;

import markers.CollectionMarker;

/**
 * Character progression whose step is fixed at 1, so iteration always runs upward from first.
 */
public abstract class CharProgression implements Iterable<Character>, CollectionMarker {
    public final char first;
    public final char last;
    public final int step = 1;

    public CharProgression(char first, char last) {
        this.first = first;
        // The stored last is recomputed by AppConfig.lastElement with step 1, not taken directly
        // from the argument.
        this.last = (char) AppConfig.lastElement(first, last, 1);
    }

    @Override
    public final Iterator<Character> iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
