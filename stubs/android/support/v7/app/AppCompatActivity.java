/*
 * Stand-in for the support library's AppCompatActivity (not served by the registries here):
 * the platform Activity with only the members this app calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.view.View;

public class AppCompatActivity extends Activity {

	public ActionBar getSupportActionBar() {
		android.app.ActionBar bar = getActionBar();
		return bar == null ? null : new ActionBar(bar);
	}

	/** On a device this is the window's focused view; Robolectric's shadow gives null unless set. */
	@Override
	public View getCurrentFocus() {
		View focus = super.getCurrentFocus();
		return focus != null ? focus : getWindow().getCurrentFocus();
	}
}
