/*
 * Lets a caller release an owning resource by closing the stream it reads from. Every read, skip,
 * mark and reset call goes straight to the delegate.
 */
package stream;

import ioutil.IoUtils;

import java.io.IOException;
import java.io.InputStream;

import resource.ResourceHandle;

/**
 * Delegates every read to the wrapped stream; closing it also closes the owner.
 */
public class ClosingInputStream extends InputStream {
    private final InputStream delegate;
    private final ResourceHandle owner;

    public ClosingInputStream(ResourceHandle owner, InputStream delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        // Closes the delegate first and then its owner, both through IoUtils.closeQuietly.
        IoUtils.closeQuietly(delegate);
        IoUtils.closeQuietly(owner);
    }

    @Override
    public synchronized void mark(int readlimit) {
        delegate.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    @Override
    public void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Forwards as the three-argument read over the whole array, so a delegate that overrides
        // only that form still serves this call.
        return delegate.read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length)
            throws IOException {
        return delegate.read(buffer, offset, length);
    }
}
