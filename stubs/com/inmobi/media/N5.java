// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// Only its type is named.
package com.inmobi.media;

public class N5 {
}
