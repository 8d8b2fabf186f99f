package ads.core;

import java.net.URL;

/** Carries a resource descriptor: a label, a URL and an extra string. */
public final class ResourceLink {

    /**
     * All three fields are set once in the constructor; null values are accepted.
     */
    public final String label;
    public final URL url;
    public final String checksum;

    public ResourceLink(String label, URL url, String checksum) {
        this.label = label;
        this.url = url;
        this.checksum = checksum;
    }
}
