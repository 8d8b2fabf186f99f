// Stand-in for Material Components' view ids (com.google.android.material.R.id) as the app's code names
// them (cb.f_2): the bottom sheet's touch-outside view.
package cb;

public final class f_2 {
    public static final int touch_outside = com.google.android.material.R.id.touch_outside;

    private f_2() {
    }
}
