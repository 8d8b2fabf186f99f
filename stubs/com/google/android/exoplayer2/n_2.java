// Stand-in for ExoPlayer's media format, which the app's adapter names n_2: its sample MIME type (n).
package com.google.android.exoplayer2;

public class n_2 {
    public String n;
}
