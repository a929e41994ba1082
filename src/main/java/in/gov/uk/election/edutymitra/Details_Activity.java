/*
 * Shows the details of one polling station. The district name, the AC name and number and the
 * station number arrive as intent extras, and onCreate blocks in fetch_POP until a caller_POP
 * worker sets rf2. After that, the buttons read index 0 of the public static arrays to show a map,
 * a facility list or voter counts, or to pass officer names and numbers to CallActivity. Four more
 * buttons check for an active network, ask for confirmation and open an external page. The static
 * arrays and rf2 belong to the class, not to an instance, so their contents outlive any one
 * activity.
 */
package in.gov.uk.election.edutymitra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Details_Activity extends AppCompatActivity {
    TextView txt_district, txt_ac, txt_stno;
    Button btn_map, btn_facility, btn_booth, btn_tutorial;
    /**
     * The STD code from the extras, kept so the btn_no handler can forward it to CallActivity.
     */
    String std;
    /**
     * The district name from the extras; it is shown in txt_district and later forwarded to
     * CallActivity.
     */
    String dname;
    /**
     * All of these arrays are public static and are only read here, always at index 0. Whatever
     * they hold stays in place across instances of this activity until something assigns new
     * arrays.
     */
    public static String[] zoneno;
    public static String[] zonename;
    public static String[] sectorname;
    public static String[] sectorno;
    public static String[] rono;
    public static String[] Ro_name;
    public static String[] blname;
    public static String[] blno;
    public static String[] stno;
    public static String[] stname;
    public static String[] filename;
    public static String[] lat;
    public static String[] longi;
    public static String[] pono;
    public static String[] genname;
    public static String[] gno;
    public static String[] exno;
    public static String[] expname;
    public static String[] policename;
    WebView webview;
    /**
     * The completion flag that fetch_POP polls. volatile lets the polling thread see an assignment
     * made on the worker thread.
     */
    public static volatile String[] rf2;
    public static String str_polling_distance[];
    public static String[] male;
    public static String[] female;
    public static String[] other;
    public static String[] SHELTER;
    public static String[] WAITING_ROOM;
    public static String[] FURNITURE;
    public static String[] ELECTRICITY;
    public static String[] TOILET;
    public static String[] DRINKING_WATER;
    public static String[] RAMP;
    public static String[] EXIT_ENTRY_DOOR;
    Button btn_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff0000")));
        txt_district = findViewById(R.id.txt_district);
        txt_ac = findViewById(R.id.txt_ac);
        txt_stno = findViewById(R.id.txt_station_no);
        Bundle ext = getIntent().getExtras();
        if (ext != null) {
            dname = ext.getString("diname");
            String acname = ext.getString("acname");
            // This local stno hides the static stno array for the rest of the block.
            String stno = ext.getString("stationno");
            String dist_no = ext.getString("dno");
            String acno = ext.getString("acno");
            std = ext.getString("stdcode");
            txt_district.setText(dname);
            txt_ac.setText(acname);
            txt_stno.setText(stno);
            // The station number is read back from the TextView rather than from the extra.
            // setText turns a null extra into an empty string, so fetch_POP receives "" instead of
            // null.
            String sno = txt_stno.getText().toString();
            fetch_POP(dist_no, sno, acno);
            // Only lat is null-checked; the next line still throws if longi or EXIT_ENTRY_DOOR is
            // null or any of the three is empty. It prints the first coordinates and entry/exit
            // flag for debugging.
            if (lat != null) {
                String latt = lat[0].toString(), longii = longi[0].toString(), ex = EXIT_ENTRY_DOOR[0].toString();
                System.out.println(latt + "--" + longii + "--" + ex);
            }
        } else {
            // Without extras, fetch_POP is never called, so the static arrays keep whatever an
            // earlier fetch left in them. The handlers below then act on that earlier data.
            txt_district.setText("Dname:    Dist_no");
            txt_ac.setText("ACName:     ACno");
            txt_stno.setText("PSno:    PSNO");
        }
        btn_map = findViewById(R.id.btn_map);
        btn_map.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           // Checking lat[0] as well as lat avoids passing a null
                                           // coordinate into the query. The map loads inside the
                                           // layout's WebView rather than in an external app. For
                                           // example, lat[0] "30.3" and longi[0] "78.0" produce
                                           // the query q=30.3,78.0.
                                           if (lat != null && lat[0] != null) {
                                               String latt = lat[0].toString(), longii = longi[0].toString();
                                               webview = findViewById(R.id.web1);
                                               // JavaScript is enabled on each click, because the
                                               // map page is loaded into the in-layout WebView.
                                               webview.getSettings().setJavaScriptEnabled(true);
                                               webview.loadUrl("http://maps.google.com?q=" + latt + "," + longii);

                                           } else
                                               Toast.makeText(getApplicationContext(), "Please Wait!!!!!!!", Toast.LENGTH_LONG).show();
                                       }
                                   }
        );

        btn_facility = findViewById(R.id.btn_facilities);
        btn_facility.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // lat is null when this station has no record, and
                                                // the other arrays may still hold another station's.
                                                // facility_detail also reads RAMP, DRINKING_WATER,
                                                // TOILET, ELECTRICITY, FURNITURE, WAITING_ROOM and
                                                // SHELTER at index 0.
                                                if (lat != null && EXIT_ENTRY_DOOR != null)
                                                {
                                                    facility_detail();

                                                }

                                            }
                                        }

        );

        final ImageButton btn_facebook = findViewById(R.id.btn_facebook);
        btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActiveNetworkInfo returns null when no network is connected. In that case the
                // click does nothing and shows no message.
                ConnectivityManager cm =
                        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Details_Activity.this);
                    // The dialog asks whether the user agrees to leave for a third-party website.
                    // The positive button carries the "no" label and only dismisses. The negative
                    // button carries the "yes" label and opens the page. Keep this pairing if the
                    // labels are changed.
                    builder.setTitle("यह लिंक आपको तृतीय पक्ष की वेबसाइट पर ले जायेगा | सहमत हैं ?");
                    builder.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
                    builder.setNegativeButton("हाँ ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            String url = "http://m.facebook.com/CEOUttarakhand/";//fb is url of FB page
                            // ACTION_VIEW with an http URI lets the system pick a browser or the
                            // matching app to open the page.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);

                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }

        });
        final ImageButton btn_twitter = findViewById(R.id.btn_twitter);
        btn_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same network check and confirmation flow as the previous button, here for the
                // second social page.
                ConnectivityManager cm =
                        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Details_Activity.this);
                    builder.setTitle("यह लिंक आपको तृतीय पक्ष की वेबसाइट पर ले जायेगा | सहमत हैं ?");
                    builder.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
                    builder.setNegativeButton("हाँ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String url = "http://twitter.com/UttarakhandCEO";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }

        });

        btn_booth = findViewById(R.id.btn_booth);
        btn_booth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no record for this station (lat null) there is nothing to show. The stno and
                // stname calls discard their results; they still throw if those arrays are empty.
                if (lat == null) return;
                stno[0].toString();
                stname[0].toString();
                // The distance is inserted as given, followed by a kilometre unit. The male,
                // female and other counts each fill one line of the message.
                String pdist = str_polling_distance[0].toString();
                String mm = male[0].toString();
                String ff = female[0].toString();
                String oo = other[0].toString();
                // create() is used instead of a builder chain because the single close button is
                // added afterwards as a neutral button.
                AlertDialog alertDialog = new AlertDialog.Builder(Details_Activity.this).create();
                alertDialog.setTitle("मतदान स्थल का विवरण ");
                alertDialog.setMessage("जिला मुख्यालय से दूरी  - " + pdist + "  कि० मी० " + "\n" + "------------------------------------------" + "\n" +
                        "\n" +
                        "मतदाताओं की संख्या" + "\n" +
                        "पुरुष मतदाता - " + mm + "\n" +
                        "महिला मतदाता  - " + ff + "\n" +
                        "अन्य " + oo + "\n" +
                        "------------------------------------------");
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "बंद करें ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }

                        });

                alertDialog.show();

            }
        });
        Button btn_website = findViewById(R.id.btn_website);
        btn_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same network check and confirmation flow, this time for the election office
                // website.
                ConnectivityManager cm =
                        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Details_Activity.this);
                    builder.setTitle("यह लिंक आपको तृतीय पक्ष की वेबसाइट पर ले जायेगा | सहमत हैं ?");
                    builder.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("हाँ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String url = "https://ceo.uk.gov.in";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

        });
        btn_tutorial = findViewById(R.id.btn_tutorialp);
        btn_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same network check and confirmation flow, this time opening a tutorial video.
                ConnectivityManager cm =
                        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Details_Activity.this);
                    builder.setTitle("यह लिंक आपको तृतीय पक्ष की वेबसाइट पर ले जायेगा | सहमत हैं ?");
                    builder.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
                    builder.setNegativeButton("हाँ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String url = "https://www.youtube.com/watch?v=opuhcohTFfs";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }

        });

        btn_no = findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // Passes the first entry of each officer array, plus the
                                          // district name and STD code, to CallActivity. dname
                                          // comes from the extras, so calling toString() here
                                          // throws if the activity was opened without extras.
                                          // With no record for this station (lat null) it does nothing.
                                          if (lat == null) return;
                                          Intent ii = new Intent(Details_Activity.this, CallActivity.class);
                                          // Each array is read at index 0 only. A null or empty
                                          // officer array throws here even when lat is present.
                                          ii.putExtra("blname", blname[0].toString());
                                          ii.putExtra("blno", blno[0].toString());
                                          ii.putExtra("secname", sectorname[0].toString());
                                          ii.putExtra("secno", sectorno[0].toString());
                                          ii.putExtra("zoname", zonename[0].toString());
                                          ii.putExtra("zono", zoneno[0].toString());
                                          ii.putExtra("roname", Ro_name[0].toString());
                                          ii.putExtra("rono", rono[0].toString());
                                          ii.putExtra("dname", dname.toString());
                                          // std is passed through unchanged, so CallActivity
                                          // receives null when the extra was absent.
                                          ii.putExtra("stdcode", std);
                                          startActivity(ii);
                                      }
                                  }
        );

    }

    /**
     * Starts a caller_POP worker with the district, polling-station and AC numbers, then blocks
     * the calling thread until rf2 becomes non-null. Because it runs from onCreate, the UI thread
     * is held until then; the worker assigns rf2 on every path, so the wait ends with the call.
     */
    public void fetch_POP(String dist_no, String psnum, String acnum) {
        caller_POP _clr = new caller_POP();
        _clr.dist_no = dist_no;
        _clr.psnumber = psnum;
        _clr.acnumber = acnum;
        // rf2 is cleared before start() so the loop waits for this worker's assignment.
        rf2 = null;
        _clr.start();
        // rf2 is volatile, so this thread sees the worker's write.
        while (rf2 == null) {
            try {
                // Each wait is 10 ms, so the UI thread polls rf2 about a hundred times a second
                // until the worker finishes.
                Thread.sleep(10);
            } catch (Exception e) {
                // An interrupt is swallowed, and getMessage's result is discarded. The loop then
                // keeps waiting for rf2.
                e.getMessage();
            }
        }
    }

    /**
     * Builds a dialog listing the facilities whose flag is exactly "Y" (equals is case-sensitive).
     * For example, EXIT_ENTRY_DOOR[0] "Y", TOILET[0] "y" and the rest "N" list only the entry/exit
     * door item. If no flag matches, the dialog shows only the title and the close button. Any
     * null or empty array throws before the dialog appears.
     */
    public void facility_detail() {
        String yy="Y";
        ArrayList<String> facl = new ArrayList<String>();


        // The checks run in a fixed order, and that order sets the order of the lines in the
        // dialog.
        if (EXIT_ENTRY_DOOR[0].toString().equals(yy)) {
            facl.add("प्रवेश एवं निकास दूवार");

        }
        if (RAMP[0].toString().equals(yy)) {
            facl.add("व्हील चेयर");

        }
        if (DRINKING_WATER[0].toString().equals(yy)) {
            facl.add("पीने का पानी ");

        }
        if (TOILET[0].toString().equals(yy)) {
            facl.add("शौचालय");

        }
        if (ELECTRICITY[0].toString().equals(yy)) {
            facl.add("विद्युत");

        }
        if (FURNITURE[0].toString().equals(yy)) {
            facl.add("फर्नीचर");

        }
        if (WAITING_ROOM[0].toString().equals(yy)) {
            facl.add("प्रतीक्षा कक्ष");

        }
        if (SHELTER[0].toString().equals(yy)) {
            facl.add("शेड");

        }
        // toArray with a sized String array gives the CharSequence[] that setItems expects.
        CharSequence[] facilities = facl.toArray(new String[facl.size()]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setTitle("उपलब्ध सुविधाये");
        // A null listener on the close button just dismisses the dialog.
        dialogBuilder.setPositiveButton("बंद करें ", null);
        // The item listener is empty, so tapping an item does nothing beyond the dialog's default
        // dismissal.
        dialogBuilder.setItems(facilities, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {


            }

        });

        AlertDialog alertDialogObject = dialogBuilder.create();

        alertDialogObject.show();


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action bar is called without a null check here. The logo setup lives in menu
        // creation, so it runs whenever the options menu is built.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ecoo);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        getMenuInflater().inflate(R.menu.menu_details_, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Starts MainActivity on top without finishing this one, so Back returns here.
        if (id == R.id.action_settings1) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);

        }
        // Finishes this activity and moves the whole task to the background, taking the app off
        // the screen.
        if (id == R.id.action_settings) {
            finish();
            moveTaskToBack(true);


        }

        // Both branches fall through to the superclass, so its result is what this method returns
        // for every item.
        return super.onOptionsItemSelected(item);
    }

}
