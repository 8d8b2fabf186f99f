// Stand-in for ExoPlayer's stream metadata (com.google.android.exoplayer2.metadata.Metadata).
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
