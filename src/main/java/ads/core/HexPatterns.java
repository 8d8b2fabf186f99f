package ads.core;

import kotlin.text.Regex;

/** Holds shared compiled {@link Regex} instances. */
public abstract class HexPatterns {

    /** Matches strings of lowercase hexadecimal digits. */
    public static final Regex HEX_PATTERN = new Regex("[a-f0-9]+");
}
