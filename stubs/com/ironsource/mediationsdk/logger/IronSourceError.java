// Stand-in for the ironSource SDK's error type (com.ironsource.mediationsdk.logger.IronSourceError), named as a type
// by the app's dispatcher classes.
package com.ironsource.mediationsdk.logger;

/**
 * Unlike ironSource's class, it carries no error code or message.
 */
public class IronSourceError {
}
