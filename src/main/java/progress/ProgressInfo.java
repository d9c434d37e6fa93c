/*
 * Mutable byte counter for one transfer, identified by a random UUID request id.
 */
package progress;

import java.util.UUID;

public class ProgressInfo {
    private long totalBytes;
    private long bytesRead;
    private String requestId = UUID.randomUUID().toString();

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    /**
     * Integer percent, truncated toward zero: 512 of 2048 bytes gives 25. A zero or negative total
     * gives 0.
     */
    public int getPercent() {
        if (bytesRead > 0 && totalBytes > 0) {
            return (int) ((bytesRead * 100) / totalBytes);
        }
        return 0;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * True only when the percent is exactly 100.
     */
    public boolean isDone() {
        return getPercent() == 100;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }
}
