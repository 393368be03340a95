package paging;

public abstract class LoadState {
    public final boolean endOfPaginationReached;

    public LoadState() {
        // This base constructor always leaves the flag false, and no subclass sets it.
        this.endOfPaginationReached = false;
    }
}
