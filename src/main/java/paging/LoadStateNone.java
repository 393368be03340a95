/*
 * The idle paging state as a shared singleton. Equality, hashing and the string form all follow
 * the inherited endOfPaginationReached flag.
 */
package paging;

public final class LoadStateNone extends LoadState {
    public static final LoadStateNone INSTANCE = new LoadStateNone();

    @Override
    public final boolean equals(Object obj) {
        // The type check comes first, so a LoadStateLoading never equals a LoadStateNone even when
        // their flags match.
        if (!(obj instanceof LoadStateNone)) {
            return false;
        }
        LoadStateNone loadStateNone = (LoadStateNone) obj;
        if (this.endOfPaginationReached == loadStateNone.endOfPaginationReached) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public final String toString() {
        // Yields "None(endOfPaginationReached=false)" for a false flag.
        return "None(endOfPaginationReached=" + this.endOfPaginationReached + ')';
    }
}
