// Stand-in for ExoPlayer's codec helper (com.google.android.exoplayer2.mediacodec.MediaCodecUtil): the codec score
// function type (e_2) and b(), a format's alternative MIME type. The stand-in knows no alternative types.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.n_2;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static String b(n_2 format) {
        return null;
    }

    public interface e_2<T> {
        int e(T item);
    }
}
