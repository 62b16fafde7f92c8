// RxHttp stand-in (the library is not served): download progress; the result is set once completed.
package rxhttp.wrapper.entity;

public class Progress<T> {
    private final long currentSize;
    private final long totalSize;
    private final T result;

    public Progress(long currentSize, long totalSize, T result) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.result = result;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** Percent done, 0-100; -1 while the size is unknown. */
    public int getProgress() {
        return totalSize <= 0 ? (result != null ? 100 : -1) : (int) (currentSize * 100 / totalSize);
    }

    public boolean isCompleted() {
        return result != null;
    }

    public T getResult() {
        return result;
    }
}
