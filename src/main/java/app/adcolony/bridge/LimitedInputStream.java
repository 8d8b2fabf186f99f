/*
 * Wraps a file stream as a window of at most size bytes that starts skip bytes into the file. The
 * constructor moves past the prefix. After that, each read or skip draws down remaining, which
 * also caps available and makes reads return -1 once it reaches zero. close passes through to the
 * wrapped stream.
 */
package app.adcolony.bridge;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

    public final InputStream stream;
    public int remaining;

    public LimitedInputStream(final FileInputStream stream, final int skip, final int size) throws IOException {
        this.stream = stream;
        long amountToSkip = skip;
        // skip may move fewer bytes than requested, so the loop repeats until the whole offset has
        // been consumed.
        while (amountToSkip > 0) {
            amountToSkip -= stream.skip(amountToSkip);
        }
        remaining = size;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final int available() throws IOException {
        final int n = stream.available();
        if (n > remaining)
            return remaining;
        else
            return n;
    }

    @Override
    public final int read() throws IOException {
        if (remaining == 0) {
            return -1;
        } else {
            --remaining;
            return stream.read();
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        // Requests of zero or less return 0, and larger ones are clamped to the window: with
        // remaining 10, skip(25) moves the wrapped stream 10 bytes and returns 10.
        int count = (int) n;
        if (count <= 0) return 0;
        if (count > remaining) count = remaining;
        remaining -= count;
        long amountToSkip = count;
        while (amountToSkip > 0) {
            amountToSkip -= stream.skip(amountToSkip);
        }
        return count;
    }

    @Override
    public final int read(final byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(final byte[] b, final int off, int len) throws IOException {
        if (remaining == 0) {
            return -1;
        } else {
            // The length is clamped so a read never crosses the window's end: with remaining 4 and
            // len 100, only 4 bytes are requested.
            if (len > remaining) {
                len = remaining;
            }
            final int numRead = stream.read(b, off, len);
            if (numRead == -1) {
                return -1;
            }

            // Only the bytes actually read are charged, because the wrapped read may return fewer
            // than len.
            remaining -= numRead;

            return numRead;
        }
    }

}
