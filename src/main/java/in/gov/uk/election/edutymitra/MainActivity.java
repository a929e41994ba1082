/*
 * Lets the user pick a district and an assembly constituency from two linked spinners and type a
 * polling station number, then opens Details_Activity with those values as extras. Picking a
 * district turns its spinner position into dist_no and std_code, then refills the constituency
 * spinner from the matching hard-coded array. Each array entry holds a number and a name joined by
 * a hyphen. Search checks that both spinners are past their placeholder and the number field is
 * not empty, then looks up the constituency number by the selected name. It shows a spinner dialog
 * while a background thread runs two simulated work steps, then starts the next screen. Two social
 * buttons open an external page after a confirmation dialog, but only when a network is active.
 */
package in.gov.uk.election.edutymitra;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

	public static String[] ac_name, ac_no, districts, rf, rf1, rf2, rf3;
	Spinner district_spnr, ac_spnr;
	EditText polling_station_no;
	TextView lati, text_std;
	Button btn_search;
	ImageButton btn_twitter, btn_facebook;
	LinearLayout ll, ll1, ll2, ll_textstd;
	WebView webview;
	/**
	 * Created with the activity on the main thread, so runnables posted to it from the search
	 * worker thread run on the UI thread.
	 */
	private Handler progressBarHandler = new Handler();
	ProgressDialog progressBar;
	List<String> list;
	/**
	 * pos and pos2 hold the district and constituency spinner positions, where 0 is the
	 * placeholder entry; the search button treats 0 in either one as "nothing chosen".
	 */
	int pos = 0, pos2 = 0, num = 0;
	/**
	 * Both are set only by the district listener, so before any district is picked they stay null
	 * and fetch_ac_number matches no branch.
	 */
	public String std_code, dist_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Drawable progressDrawable;
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff0000")));
        progressDrawable=getResources().getDrawable(R.drawable.progress);
		district_spnr = findViewById(R.id.spinner_district);
		ac_spnr = findViewById(R.id.spinner_ac);
		polling_station_no = findViewById(R.id.editText_no);
		// Declared final so the worker thread started by the search button can fill its extras and
		// start it; the same Intent object is reused across searches.
		final Intent ii = new Intent(MainActivity.this, Details_Activity.class);

		// The district spinner must be filled before its listener is attached, and the
		// constituency spinner starts with only the placeholder until a district is chosen.
		addItemsOnDistrictSpinner();
		addItemsOnAcSpinner_oncreate();

		district_spnr.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				pos = district_spnr.getSelectedItemPosition();


				// Position 0 is the placeholder, so picking it clears the constituency list
				// instead of mapping a district.
				if (position != 0) {
					dstt = district_spnr.getSelectedItem().toString();
					// Each case number is a position in addItemsOnDistrictSpinner's list, where 1 is the
					// first entry after the placeholder. Reordering that list without reordering
					// these cases pairs a district name with another district's code. For example,
					// position 1 (the first district listed) gives dist_no "03", and
					// add_ac_in_spinner maps "03" to ac_almora.
					switch (pos) {
						case 1:   // 1- 3
							dist_no = "03";
							std_code = "05962";
							break;
						case 2:
							dist_no = "09";
							std_code = "01374";
							break;
						case 3:
							dist_no = "04";
							std_code = "05944";
							break;
						case 4:
							dist_no = "07";
							std_code = "05965";
							break;
						case 5:
							dist_no = "08";
							std_code = "01372";
							break;
						case 6:
							dist_no = "11";
							std_code = "01376";
							break;
						case 7:
							dist_no = "13";
							std_code = "0135";
							break;
						case 8:
							dist_no = "02";
							std_code = "05942";
							break;
						case 9:
							dist_no = "05";
							std_code = "05964";
							break;
						case 10:
							dist_no = "12";
							std_code = "01368";
							break;
						case 11:
							dist_no = "06";
							std_code = "05963";
							break;
						case 12:
							dist_no = "10";
							std_code = "01364";
							break;
						case 13:
							dist_no = "01";
							std_code = "01334";
							break;
						default:
							// "22" matches no branch in add_ac_in_spinner, so the constituency
							// spinner would then show only the placeholder, and fetch_ac_number
							// would return "".
							dist_no = "22";
							std_code = "";
					}
					// dist_no is passed as one of the literals assigned above; add_ac_in_spinner
					// compares it with ==, so it matches only these same literal strings.
					add_ac_in_spinner(dist_no);
				} else {
					// Resetting to a placeholder-only adapter leaves no real constituency to pick,
					// so search stays refused until a district is chosen again.
					setspinner();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		ac_spnr.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
			                           int position, long id) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				pos2 = ac_spnr.getSelectedItemPosition();
				// The displayed name is kept, not the index, because fetch_ac_number later finds
				// the constituency number by matching this name within the district's array.
				acnm = ac_spnr.getSelectedItem().toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btn_facebook = findViewById(R.id.btn_facebook);
		btn_facebook.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				// With no active network the click does nothing at all: no dialog and no message.
				if (activeNetwork != null) {

					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setTitle("यह लिंक आपको तृतीय पक्ष की वेबसाइट पर ले जायेगा | सहमत हैं ?");

					// The positive button carries the "no" label and only dismisses; the negative
					// button carries "yes" and opens the page.
					builder.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
					// ACTION_VIEW with an http Uri hands the link to whatever app on the device
					// handles web URLs.
					builder.setNegativeButton("हाँ ", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String url = "http://m.facebook.com/ExamplePage/";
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

		btn_twitter = findViewById(R.id.btn_twitter);
		btn_twitter.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				// Same gate and dialog layout as the other social button; only the target URL
				// differs.
				if (activeNetwork != null) {


					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setTitle("यह लिंक आपको तृतीय पक्ष की वेबसाइट पर ले जायेगा | सहमत हैं ?");
					builder.setPositiveButton("नहीं", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
					builder.setNegativeButton("हाँ", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String url = "http://twitter.com/ExamplePage";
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

		btn_search = findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

				// The raw text is used as is, with no trimming, so a value of only spaces passes
				// the empty check below.
				sno = polling_station_no.getText().toString();
				// If acnm is still the placeholder, no array entry matches and acno becomes "".
				acno = fetch_ac_number(dist_no, acnm);

				System.out.println(pos + ":" + pos2 + ":" + ps_no);
				System.out.println(dstt + ":" + acnm + ":" + ps_no);
				// 0 based pos check
				if ((pos == 0) || (pos2 == 0)) {
					AlertDialog.Builder dlgAlert = new AlertDialog.Builder(MainActivity.this);
					dlgAlert.setMessage("1. जिला   \n" + "2. विधानसभा क्षेत्र\n" + "3. मतदान स्थल संख्या  ");
					dlgAlert.setTitle("कृपया जांच लें");
					dlgAlert.setPositiveButton("बंद करें ", null);
					dlgAlert.setCancelable(true);
					dlgAlert.create().show();
				} else {
					// Same alert as above, shown when the spinners are set but the polling station
					// number field is empty.
					if (sno.equals("")) {
						AlertDialog.Builder dlgAlert = new AlertDialog.Builder(MainActivity.this);
						dlgAlert.setMessage("1. जिला   \n" + "2. विधानसभा क्षेत्र\n" + "3. मतदान स्थल संख्या  ");
						dlgAlert.setTitle("कृपया जांच लें");
						dlgAlert.setPositiveButton("बंद करें ", null);
						dlgAlert.setCancelable(true);
						dlgAlert.create().show();
					} else {
							// A fresh dialog is built on each search; it uses the spinner style,
							// so the progress values set on it are not drawn as a bar.
							progressBar = new ProgressDialog(v.getContext());
                            progressBar.setProgressDrawable(progressDrawable);
						    progressBar.setCancelable(true);
						    progressBar.setMessage("..प्रक्रिया  जारी है.");
						    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						    progressBar.setProgress(0);
						    progressBar.setMax(100);
						    progressBar.show();
						    // Both counters are shared with doSomeTasks and must be reset before
						    // each run; otherwise a second search would find fileSize past its
						    // limit and jump straight to 100.
						    progressBarStatus = 0;
						    fileSize = 0;
						    new Thread(new Runnable() {
							    public void run() {
								    // The loop runs exactly twice per search: doSomeTasks returns
								    // 10 on the first call and 100 on the second, so the loop then
								    // ends.
								    while (progressBarStatus < 100) {

									    // The extras are rewritten on every pass with the same
									    // values; keys dno, acno, stationno, stdcode, diname and
									    // acname are what the next screen receives.
									    ii.putExtra("dno", dist_no);
									    ii.putExtra("acno", acno);
									    ii.putExtra("stationno", sno);
									    ii.putExtra("stdcode", std_code);
									    ii.putExtra("diname", dstt);
									    ii.putExtra("acname", acnm);
									    progressBarStatus = doSomeTasks();
									    try {
										    Thread.sleep(20);
									    } catch (InterruptedException e) {
										    e.printStackTrace();
									    }
									    // Progress updates go through the handler because the
									    // dialog must be touched on the UI thread.
									    progressBarHandler.post(new Runnable() {
										    public void run() {
											    progressBar.setProgress(progressBarStatus);
										    }
									    });
								    }
								    // Always true once the loop exits; after a short pause the
								    // details screen is started and the dialog closed.
								    if (progressBarStatus >= 100) {
									    try {
										    Thread.sleep(500);
									    } catch (InterruptedException e) {
										    e.printStackTrace();
									    }
									    startActivity(ii);
									    progressBar.dismiss();
								    }
							    }
						    }).start();
					    }
                }
			}
		});
	}

	/**
	 * Written by the worker thread and read in the posted runnables on the UI thread.
	 */
	private int progressBarStatus = 0;
	private long fileSize = 0;
	// simulated work for the progress dialog
	public int doSomeTasks() {
		// Trace from fileSize 0: it counts up to 100000 and returns 10. On the next call it moves
		// on from 100001, never equals 100000 again, and stops at 1000001, returning 100.
		while (fileSize <= 1000000) {
			fileSize++;
			if (fileSize == 100000) {
				return 10;
			}
		}
		return 100;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The logo setup is done here, when the menu is created, rather than in onCreate.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.ecoo);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();


		// finish closes this activity, and moveTaskToBack also sends the task to the background.
		if (id == R.id.action_settings11) {
			this.finish();
			moveTaskToBack(true);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The list has 14 entries: the placeholder at 0 and 13 districts at positions 1 to 13, one for
	 * each case in the district listener's switch.
	 */
	public void addItemsOnDistrictSpinner() {

		List<String> list = new ArrayList<String>();
		list.add("--चुनें --");
		//we are passing values in spinner - Districts
		list.add("\u0905\u0932\u094d\u092e\u094b\u0921\u093c\u093e");
		list.add("उत्तरकाशी");
		list.add("ऊधमसिंह नगर");
		list.add("चम्पावत");
		list.add("चमोली");
		list.add("\u091f\u093f\u0939\u0930\u0940 \u0917\u0922\u093c\u0935\u093e\u0932");
		list.add("देहरादून");
		list.add("नैनीताल");
		list.add("\u092a\u093f\u0925\u094c\u0930\u093e\u0917\u0922\u093c");
		list.add("\u092a\u094c\u0921\u093c\u0940 \u0917\u0922\u093c\u0935\u093e\u0932");
		list.add("बागेश्वर");
		list.add("रूद्रप्रयाग");
		list.add("हरिद्वार");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		district_spnr.setAdapter(dataAdapter);
	}

	/**
	 * Same content as setspinner; used only for the initial state before any district selection.
	 */
	public void addItemsOnAcSpinner_oncreate() {
		List<String> list = new ArrayList<String>();
		list.add("--चुनें --");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ac_spnr.setAdapter(dataAdapter);
	}

	public void setspinner() {

		List<String> list = new ArrayList<String>();
		list.add("--चुनें --");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ac_spnr.setAdapter(dataAdapter);

	}

    //fetch ac number in String format
	public String fetch_acno(String entry)
	{
		// Returns the text before the first hyphen; for an entry starting "007-" the result is
		// "007", keeping its leading zeros.
		String[] parts = entry.split("-");
		return parts[0] ;
	}

	//fetch ac name in String format
	public String fetch_acnname(String entry)
	{
		// Returns the text between the first and second hyphen; an entry with no hyphen has no
		// parts[1] and throws, and a name containing a hyphen would be cut short.
		String[] parts = entry.split("-");
		return parts[1] ;
	}
   // add ac names in ac spinner
	public void add_ac_in_spinner(String d_id)  // d_id - district id
	{

		List<String> list = new ArrayList<String>();
		// The placeholder occupies index 0, so spinner position i+1 shows array entry i and pos2
		// of 0 still means nothing chosen.
		list.add("--चुनें --");
		// Each branch reads one district's array; a d_id matching no branch leaves the list with
		// only the placeholder.
		if(d_id =="01")
		{
			int lenght=ac_haridwar.length;
			for(int i=0;i<lenght;i++){
			String stt=ac_haridwar[i].toString();
			String fnl=fetch_acnname(stt);
			list.add(fnl);
				}
		}
		else if(d_id =="02")
		{
			int lenght=ac_nanital.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_nanital[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="03")
		{
			int lenght=ac_almora.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_almora[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="04")
		{
			int lenght=ac_udhamsinghnagar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_udhamsinghnagar[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="05")
		{
			int lenght=ac_pithoragar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_pithoragar[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="06")
		{
			int lenght=ac_bageswar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_bageswar[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="07")
		{
			int lenght=ac_champawat.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_champawat[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="08")
		{
			int lenght=ac_chamoli.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_chamoli[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="09")
		{
			int lenght=ac_uttarkashi.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_uttarkashi[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="10")
		{
			int lenght=ac_rudrpryag.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_rudrpryag[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="11")
		{
			int lenght=ac_tihrigarwal.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_tihrigarwal[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="12")
		{
			int lenght=ac_podigarwal.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_podigarwal[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}
		else if(d_id =="13")
		{
			int lenght=ac_dehradun.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_dehradun[i].toString();
				String fnl=fetch_acnname(stt);
				list.add(fnl);
			}
		}

		//we are passing values in spinner - assembly constituencies
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ac_spnr.setAdapter(dataAdapter);
	}


	//get ac id from district and ac name
	public String fetch_ac_number(String d_id,String ac_name)
	{
		List<String> list = new ArrayList<String>();
		// Stays "" when no entry's name equals ac_name, for example when the placeholder is still
		// selected.
		String final_ac_id="";

		// Names are compared with equals and the first match wins, so the returned number comes
		// from the first entry with that name in the district's array.
		if(d_id =="01")
		{
			int lenght=ac_haridwar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_haridwar[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name))
					{
						final_ac_id= fetch_acno(stt);
					break;
					}
			}
		}
		else if(d_id =="02")
		{
			int lenght=ac_nanital.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_nanital[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="03")
		{
			int lenght=ac_almora.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_almora[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="04")
		{
			int lenght=ac_udhamsinghnagar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_udhamsinghnagar[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="05")
		{
			int lenght=ac_pithoragar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_pithoragar[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="06")
		{
			int lenght=ac_bageswar.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_bageswar[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="07")
		{
			int lenght=ac_champawat.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_champawat[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="08")
		{
			int lenght=ac_chamoli.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_chamoli[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="09")
		{
			int lenght=ac_uttarkashi.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_uttarkashi[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="10")
		{
			int lenght=ac_rudrpryag.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_rudrpryag[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="11")
		{
			int lenght=ac_tihrigarwal.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_tihrigarwal[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="12")
		{
			int lenght=ac_podigarwal.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_podigarwal[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)){
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		else if(d_id =="13")
		{
			int lenght=ac_dehradun.length;
			for(int i=0;i<lenght;i++){
				String stt=ac_dehradun[i].toString();
				String fnl=fetch_acnname(stt);
				if(fnl.equals(ac_name)) {
					final_ac_id = fetch_acno(stt);
					break;
				}
			}
		}
		return final_ac_id;
	}

// array of ac
	
	public String[] ac_almora = { "048-द्वाराहाट", "049-सल्टर", "050-रानीखेत", "051-सोमेश्वार", "052-\u0905\u0932\u094d\u092e\u094b\u095c\u093e", "053-जागेश्वार" };

	/**
	 * Every entry follows "number-name"; the number part is what fetch_ac_number returns and what
	 * is sent as the acno extra, and the name part is what the constituency spinner shows.
	 */
	public String[] ac_udhamsinghnagar = { "062-जसपुर", "063-काशीपुर", "064-बाजपुर", "065-गदरपुर", "066-रुद्रपुर", "067-किच्छाु", "068-सितारगंज", "069-नानकमत्ताग", "070-खटीमा" };

	public String[] ac_champawat = { "054-लोहाघाट", "055-चम्पावत" };

	public String[] ac_chamoli = { "004-बद्रीनाथ", "005-थराली", "006-कर्णप्रयाग" };

	public String[] ac_bageswar = { "046-कपकोट", "047-बागेश्वार" };

	public String[] ac_tihrigarwal = { "009-घनसाली (अ.जा.)", "010-देवप्रयाग", "011-नरेन्द्र नगर", "012-प्रतापनगर", "013-टिहरी", "014-धनोल्टी" };

	public String[] ac_dehradun = { "015-चकराता", "016-विकासनगर", "017-सहसपुर", "018-धर्मपुर", "019-रायपुर", "020-\u0930\u093e\u091c\u092a\u0941\u0930 \u0930\u094b\u0921\u093c", "021-\u0926\u0947\u0939\u0930\u093e\u0926\u0942\u0928 \u0915\u0948\u0928\u094d\u091f\u094b\u093c\u0928\u092e\u0947\u0928\u094d\u091f\u0928", "022-मसूरी", "023-डोईवाला", "024-ऋषिकेश" };

	public String[] ac_nanital = { "056-लालकुंआ", "057-भीमताल", "058-नैनीताल", "059-हल्द्वारनी", "060-कालाढूंगी", "061-रामनगर" };


	/**
	 * These numbers have two digits while the other arrays use three; the value is passed on
	 * exactly as written.
	 */
	public String[] ac_uttarkashi = { "01-पुरोला", "02-यमुनोत्री", "03-गंगोत्री" };


	public String[] ac_pithoragar = { "042-धारचूला", "043-डीडीहाट", "044-\u092a\u093f\u0925\u094c\u0930\u093e\u0917\u0922\u093c", "045-गंगोलीहाट", };

	public String[] ac_podigarwal = { "036-\u092f\u092e\u0915\u0947\u0936\u094d\u200d\u0935\u0930", "037-\u092a\u094c\u0921\u093c\u0940", "038-श्रीनगर", "039-चौबट्टाखाल", "040-लैन्सटडौन", "041-कोटद्वार" };


	public String[] ac_rudrpryag = { "007-केदारनाथ", "008-रुद्रप्रयाग" };


	public String[] ac_haridwar = { "025-हरिद्वार", "026-बीएचईएल रानीपुर", "027-\u091c\u094d\u200d\u0935\u093e\u0932\u093e\u092a\u0941\u0930", "028-भगवानपुर", "029-\u091d\u092c\u0930\u0947\u0921\u093c\u093e", "030-पिरान कलियर", "031-\u0930\u0941\u0921\u093c\u0915\u0940", "032-खानपुर", "033-मंगलौर", "034-लक्सौर", "035-हरिद्वार ग्रामीण" };
	/**
	 * These fields are filled by the listeners and the search button and read by the worker thread
	 * when it fills the Intent extras; ps_no is only printed.
	 */
	String sno,ps_no,acno,acnm,dstt;



}
