/*
 * The loading paging state as a shared singleton. equals, hashCode and toString all derive from
 * the inherited endOfPaginationReached flag, so equal objects always hash alike.
 */
package paging;

public final class LoadStateLoading extends LoadState {
    public static final LoadStateLoading INSTANCE = new LoadStateLoading();

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LoadStateLoading)) {
            return false;
        }
        LoadStateLoading loadStateLoading = (LoadStateLoading) obj;
        // INSTANCE is the only instance, so equality reduces to matching the
        // type and the flag.
        if (this.endOfPaginationReached == loadStateLoading.endOfPaginationReached) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1237 for false and 1231 for true.
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public final String toString() {
        // Prints "Loading(endOfPaginationReached=false)" for the flag's value of false.
        return "Loading(endOfPaginationReached=" + this.endOfPaginationReached + ')';
    }
}
