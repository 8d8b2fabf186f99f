// Stand-in for the Apero ad library's configuration (v3.AdConfig): the application, the mediation provider, the
// revenue reporter, the test devices and the dev/production variant.
package v3;

import android.app.Application;
import b0.AdRevenueReporter;
import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    public final Application application;
    public final int mediationProvider;
    public AdRevenueReporter adRevenueReporter;
    public List<String> listTestDevice = new ArrayList<>();
    private boolean variantDev;

    public AdConfig(Application application, int mediationProvider) {
        this.application = application;
        this.mediationProvider = mediationProvider;
    }

    public boolean isVariantDev() {
        return variantDev;
    }
}
