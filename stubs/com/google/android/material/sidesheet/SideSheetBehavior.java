// Stand-in for Material Components' SideSheetBehavior (newer than the Material 1.2.1 this build uses): the app's
// runnable reads its state (j), its drag helper (k) and its settle runnable (c_2). No screen uses a side
// sheet, so only these members are given.
package com.google.android.material.sidesheet;

public abstract class SideSheetBehavior {
    public int j;
    public DragHelper k;

    public abstract void y(int state);

    public abstract static class DragHelper {
        public abstract boolean g();
    }

    public abstract static class c_2 {
        public int a;
        public boolean b;
        public SideSheetBehavior this$0;

        public abstract void a(int state);
    }
}
