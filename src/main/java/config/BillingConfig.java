/*
 * One compile-time switch, false here, which the billing code reads.
 */
package config;

/**
 * Billing set-up: testMode sells the static test product through a test dialog instead of the
 * real products. Off in the app.
 */
public final class BillingConfig {
    public static final boolean testMode = false;
}
