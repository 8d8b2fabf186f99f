/*
 * value is the lowercase text written for each step; for example, Fail_To_Show gives
 * "fail_to_show".
 */
package com.talvinia.app.monetization

/**
 * Steps of an ad's life written to the tracking log, with their log text.
 */
enum class TrackingStatusAds(val value: String) {
    None("none"),
    Start_Load("start_load"),
    Loaded("loaded"),
    Fail_To_Load("fail_to_load"),
    Fail_To_Show("fail_to_show"),
    Impression("impression")
}
