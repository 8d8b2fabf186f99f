/*
 * Bundles a WebView with its host, endpoint, provider and a copy of a list of resource links, and
 * gives each link a random UUID key as it is built. tag and label are always null.
 */
package ads.core;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/** Holds a WebView with its host, endpoint and resource links. */
public final class WebSession {

    public final app.dispatch.SessionHost host;
    public final WebView webView;
    public final String endpoint;
    public final com.chartboost.sdk.impl.s_2 provider;
    public final String tag;
    public final String label;
    public final ArrayList items = new ArrayList();
    /** Resource links keyed by a random UUID. */
    public final HashMap itemIds = new HashMap();

    public WebSession(app.dispatch.SessionHost host, WebView webView,
                             String endpoint, ArrayList items,
                             com.chartboost.sdk.impl.s_2 provider) {
        this.host = host;
        this.webView = webView;
        this.endpoint = endpoint;
        this.provider = provider;
        // Null items leave both collections empty; otherwise every element must be a ResourceLink,
        // or the loop's cast throws.
        if (items != null) {
            this.items.addAll(items);
            for (ResourceLink item : (ArrayList<ResourceLink>) items) {
                // Keys come from UUID.randomUUID, so the same link gets a new key in each session,
                // and a link listed twice gets two entries.
                itemIds.put(UUID.randomUUID().toString(), item);
            }
        }
        this.tag = null;
        this.label = null;
    }
}
