/*
 * Robolectric tests for the details screen, the officers screen and the district and constituency
 * caller threads, each run against a new AppElectionService on a free loopback port. The app
 * reaches that service through the system property edutymitra.soap.address. Most tests open
 * Details_Activity with the extras Search would send, click a button, drain the main looper, then
 * read what Robolectric recorded: toasts, dialogs, loaded URLs and started intents. Several checks
 * read static arrays on Details_Activity and MainActivity, which outlive a single activity, so a
 * test can open one station after another and check that the second one replaced the first.
 */
package in.gov.uk.election.edutymitra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appelection.AppElectionService;

/** Details, officers and the service callers, against the election service stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    private AppElectionService service;

    @Before
    public void startService() throws Exception {
        // DATA is a path relative to the working directory. Port 0 lets the system pick a free
        // port, so the tests never clash with a service already on 8080.
        service = new AppElectionService(AppElectionService.DATA, 0);
        System.setProperty("edutymitra.soap.address", service.address());
    }

    @After
    public void stopService() {
        // Cleared before the server stops, so code that runs after this test is not pointed at an
        // address that no longer answers.
        System.clearProperty("edutymitra.soap.address");
        service.stop();
    }

    /** Details as Search opens it for station 5 of Purola (Uttarkashi), or another station number. */
    private Details_Activity open(String stationNo) {
        // District 09, constituency 01 and station 5 match the record the assertions below expect.
        // The Hindi names are shown as given and are not looked up.
        Intent intent = new Intent().putExtra("dno", "09").putExtra("acno", "01").putExtra("stationno", stationNo)
                .putExtra("stdcode", "01374").putExtra("diname", "उत्तरकाशी").putExtra("acname", "पुरोला");
        // setup() runs create, start and resume. Tests read Details_Activity's statics right after
        // this returns, so they rely on the station being loaded by then.
        return Robolectric.buildActivity(Details_Activity.class, intent).setup().get();
    }

    private static void click(Details_Activity details, int id) {
        details.findViewById(id).performClick();
        // Clicks can post dialogs, page loads and intents to the main looper. Idling runs them
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchOpensDetailsWithTheStationRecord() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 is उत्तरकाशी in the district list and position 1 is its first constituency.
        // The returned intent is passed straight to Details, so this checks the Search-to-Details
        // hand-off end to end.
        Intent search = MainActivityTest.search(main, 2, 1, "5");
        Details_Activity details = Robolectric.buildActivity(Details_Activity.class, search).setup().get();
        assertEquals("उत्तरकाशी", ((TextView) details.findViewById(R.id.txt_district)).getText().toString());
        assertEquals("पुरोला", ((TextView) details.findViewById(R.id.txt_ac)).getText().toString());
        assertEquals("5", ((TextView) details.findViewById(R.id.txt_station_no)).getText().toString());
        // lat, longi, stname and pono are static arrays. Index 0 holds the single record for
        // station 5.
        assertEquals("30.8761", Details_Activity.lat[0]);
        assertEquals("78.0889", Details_Activity.longi[0]);
        assertEquals("राजकीय इंटर कॉलेज पुरोला", Details_Activity.stname[0]);
        assertEquals("9412000107", Details_Activity.pono[0]);
    }

    @Test
    public void mapShowsTheStationOrAsksToWaitWhenItIsUnknown() {
        Details_Activity details = open("5");
        click(details, R.id.btn_map);
        WebView web = details.findViewById(R.id.web1);
        // The map URL joins lat[0] and longi[0] with a comma.
        assertEquals("http://maps.google.com?q=30.8761,78.0889", shadowOf(web).getLastLoadedUrl());

        details = open("999");
        // Station 999 has no record, so lat stays null. The map button then shows a toast instead
        // of loading a page.
        assertNull(Details_Activity.lat);
        click(details, R.id.btn_map);
        assertEquals("Please Wait!!!!!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownStationShowsNoOtherStationsRecord() {
        // Opening station 5 first fills the statics. The checks below prove that station 999 does
        // not reuse them: no dialog and no started activity.
        open("5");
        Details_Activity details = open("999");
        for (int button : new int[] {R.id.btn_facilities, R.id.btn_booth, R.id.btn_no}) click(details, button);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void facilitiesListsThoseFlaggedY() {
        click(open("5"), R.id.btn_facilities);
        ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        String[] shown = new String[items.getCount()];
        for (int i = 0; i < shown.length; i++) shown[i] = items.getItem(i).toString();
        // The expected labels are listed in the order the dialog shows them.
        assertArrayEquals(new String[] {"प्रवेश एवं निकास दूवार", "व्हील चेयर", "शौचालय", "विद्युत", "शेड"}, shown);
    }

    @Test
    public void boothShowsDistanceAndVoters() {
        click(open("5"), R.id.btn_booth);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The checks use contains, with the app's exact spacing (note the double spaces). Passing
        // message as the assertion text prints the whole dialog when a check fails.
        assertTrue(message, message.contains("दूरी  - 128  कि० मी०"));
        assertTrue(message, message.contains("पुरुष मतदाता - 437"));
        assertTrue(message, message.contains("महिला मतदाता  - 412"));
        assertTrue(message, message.contains("अन्य 1"));
    }

    @Test
    public void officersScreenCallsTheOfficer() {
        Details_Activity details = open("5");
        click(details, R.id.btn_no);
        Intent officers = shadowOf(details).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), officers.getComponent().getClassName());
        // The officers screen is built from the very intent Details started, so the extras Details
        // passes on are checked too.
        CallActivity call = Robolectric.buildActivity(CallActivity.class, officers).setup().get();
        assertEquals("उत्तरकाशी", ((TextView) call.findViewById(R.id.txt_dname)).getText().toString());
        // endsWith is used because CallActivity puts a string-resource label and " - " before the
        // value.
        assertTrue(((TextView) call.findViewById(R.id.txt_stdcode)).getText().toString().endsWith("01374"));
        assertTrue(((TextView) call.findViewById(R.id.txt_zoname)).getText().toString().endsWith("मोहन लाल"));
        // btn_secno is the sector officer's number. CallActivity prefixes it with "tel:" and
        // starts the dialer straight from the click listener.
        call.findViewById(R.id.btn_secno).performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9412000102", dial.getDataString());
    }

    @Test
    public void websiteAndTutorialOpenAfterYes() {
        Details_Activity details = open("5");
        String[] pages = {"https://ceo.uk.gov.in", "https://www.youtube.com/watch?v=opuhcohTFfs"};
        int[] buttons = {R.id.btn_website, R.id.btn_tutorialp};
        for (int i = 0; i < 2; i++) {
            click(details, buttons[i]);
            // The "yes" answer sits on the negative button, as MainActivityTest also confirms.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own page.
            Intent view = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }

    @Test
    public void menuOpensHomeOrExits() {
        Details_Activity details = open("5");
        // action_settings1 opens the home screen, and action_settings finishes Details.
        shadowOf(details).clickMenuItem(R.id.action_settings1);
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        shadowOf(details).clickMenuItem(R.id.action_settings);
        assertTrue(details.isFinishing());
    }

    @Test
    public void callersFillDistrictsAndConstituenciesOrSignalAFailure() throws InterruptedException {
        caller_districts districts = new caller_districts();
        districts.start();
        // join waits for the thread to end, so its writes to MainActivity.districts are visible
        // here. The three names come back once each, in data order.
        districts.join();
        assertArrayEquals(new String[] {"उत्तरकाशी", "देहरादून", "नैनीताल"}, MainActivity.districts);

        caller_AC constituencies = new caller_AC();
        // The field is set before start, so the thread sees it.
        constituencies.dist_no = "09";
        constituencies.start();
        constituencies.join();
        // The service compares codes as numbers, so "09" matches district 9. Codes and names come
        // back as parallel arrays.
        assertArrayEquals(new String[] {"01", "03"}, MainActivity.ac_no);
        assertArrayEquals(new String[] {"पुरोला", "गंगोत्री"}, MainActivity.ac_name);

        service.stop();
        // rf is nulled first, so the non-null check proves that this failed call set it.
        MainActivity.rf = null;
        districts = new caller_districts();
        districts.start();
        districts.join();
        assertNotNull(MainActivity.rf);
        assertNull(MainActivity.districts);
    }
}
