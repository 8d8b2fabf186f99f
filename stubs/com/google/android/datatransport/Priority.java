// Stand-in for Google's data transport (com.google.android.datatransport.Priority): event priorities.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
