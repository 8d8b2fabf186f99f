package com.talvinia.app.monetization.enums

/**
 * Where an ad unit or group stands. The order is read by AdUnitBase.isStale.
 */
enum class AdStatus { None, Loading, Ready, Failure, Shown }
