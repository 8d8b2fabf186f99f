// Stand-in for the Adjust SDK's event (com.adjust.sdk.AdjustEvent): an event token and an optional revenue.
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public boolean isValid() {
        return eventToken != null && !eventToken.isEmpty();
    }
}
