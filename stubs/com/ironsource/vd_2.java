// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// Only its type is named.
package com.ironsource;

public class vd_2 {
}
