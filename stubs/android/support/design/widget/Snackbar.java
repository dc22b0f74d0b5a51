// A small replacement for the design library's Snackbar: it shows a Toast.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {

    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    /**
     * Returns a Toast, where the library's make returns a Snackbar.
     */
    public static Toast make(View view, int resId, int duration) {
        return Toast.makeText(view.getContext(), resId, duration);
    }
}
