/*
 * Robolectric tests for the search screen: the district and constituency spinners, the check
 * dialog shown when a choice or the station number is missing, the intent Search starts, the link
 * buttons with their confirm dialog and network check, and the exit menu item. The class starts no
 * election service. pick and search are package-level static helpers, and DetailsActivityTest
 * reuses search to reach Details the way a user does.
 */
package in.gov.uk.election.edutymitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Spinner district, ac;

    @Before
    public void setUp() {
        // A fresh activity is built for each test, so a spinner choice made in one test never
        // carries into the next.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        district = activity.findViewById(R.id.spinner_district);
        ac = activity.findViewById(R.id.spinner_ac);
    }

    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The spinner's selection listener is delivered through the main looper, so idling lets it
        // refill dependent views before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a district, its constituency and a station number, taps Search and waits for the intent it starts. */
    static Intent search(MainActivity activity, int districtPosition, int acPosition, String stationNo) throws InterruptedException {
        // The district is picked first because picking it refills the constituency list.
        // acPosition counts the placeholder as position 0.
        pick(activity.findViewById(R.id.spinner_district), districtPosition);
        pick(activity.findViewById(R.id.spinner_ac), acPosition);
        ((EditText) activity.findViewById(R.id.editText_no)).setText(stationNo);
        activity.findViewById(R.id.btn_search).performClick();
        Intent started = null;
        // Polls up to 200 times at 50 ms each, about 10 s in all, idling the looper every round.
        // Returns null if nothing starts within that time.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    private String alertTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no dialog has been shown since the last reset.
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void launchListsThePlaceholderAndThirteenDistricts() {
        // 14 entries are the placeholder plus 13 districts. The constituency spinner holds only
        // its placeholder until a district is picked.
        assertEquals(14, district.getCount());
        assertEquals("--चुनें --", district.getItemAtPosition(0));
        assertEquals("उत्तरकाशी", district.getItemAtPosition(2));
        assertEquals("हरिद्वार", district.getItemAtPosition(13));
        assertEquals(1, ac.getCount());
        assertNotNull(activity.getActionBar());
    }

    @Test
    public void pickingADistrictFillsItsConstituenciesAndThePlaceholderEmptiesThem() {
        pick(district, 7);
        // Position 7 gives 11 entries: the placeholder plus 10 constituencies. Picking the
        // placeholder again cuts the list back to one entry.
        assertEquals(11, ac.getCount());
        assertEquals("चकराता", ac.getItemAtPosition(1));
        assertEquals("ऋषिकेश", ac.getItemAtPosition(10));
        pick(district, 0);
        assertEquals(1, ac.getCount());
    }

    @Test
    public void searchWithAMissingChoiceOrNoStationNumberAsksToCheck() {
        // First case: a district is chosen but no constituency. Second case: both are chosen but
        // the station number is empty. Both must show the same title.
        pick(district, 1);
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("कृपया जांच लें", alertTitle());

        // Resetting means the second title cannot be left over from the first dialog.
        ShadowAlertDialog.reset();
        pick(ac, 1);
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("कृपया जांच लें", alertTitle());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchWithAllThreeOpensDetailsWithTheCodes() throws InterruptedException {
        // District position 1, constituency position 1 and station "12" must give the zero-padded
        // codes "03" and "048" and the STD code "05962".
        Intent started = search(activity, 1, 1, "12");
        assertNotNull(started);
        assertEquals(Details_Activity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getExtras();
        assertEquals("03", extras.getString("dno"));
        assertEquals("048", extras.getString("acno"));
        assertEquals("12", extras.getString("stationno"));
        assertEquals("05962", extras.getString("stdcode"));
        // Compared with the spinner's own entry, so the district name is not hard-coded twice.
        assertEquals(district.getItemAtPosition(1), extras.getString("diname"));
        assertEquals("द्वाराहाट", extras.getString("acname"));
    }

    @Test
    public void linkAsksFirstAndOpensThePageOnlyWithANetwork() {
        activity.findViewById(R.id.btn_twitter).performClick();
        Button yes = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE);
        // The label is trimmed because only its text matters, not any padding around it.
        assertEquals("हाँ", yes.getText().toString().trim());
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://twitter.com/ExamplePage", view.getDataString());

        ShadowAlertDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the Facebook button must not even ask.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_facebook).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuItemExits() {
        // action_settings11 finishes the search screen.
        shadowOf(activity).clickMenuItem(R.id.action_settings11);
        assertTrue(activity.isFinishing());
    }
}
