package paging;

public abstract class LoadState {
    public final boolean endOfPaginationReached;

    public LoadState() {
        // This base constructor always leaves the flag false, and no subclass shown sets it.
        this.endOfPaginationReached = false;
    }
}
