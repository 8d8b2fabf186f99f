// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// Only its type is named.
package com.applovin.impl;

public class xq {
}
