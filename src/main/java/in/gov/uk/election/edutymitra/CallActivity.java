package in.gov.uk.election.edutymitra;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Officers' screen, opened by Details_Activity's btn_no: the district name and STD code, then the
 * booth level, sector, zonal and returning officers, each number on a button that opens the dialer.
 */
public class CallActivity extends AppCompatActivity {
    TextView txt_dname, txt_std;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff0000")));
        // The keys come from the starting intent; a missing one gives null, which the
        // concatenations below print as "null".
        Bundle ext = getIntent().getExtras();
        txt_dname = findViewById(R.id.txt_dname);
        txt_std = findViewById(R.id.txt_stdcode);
        txt_dname.setText(ext.getString("dname"));
        // With stdcode "01374" this reads as the std_code text, then " - 01374"; the test checks
        // only that ending.
        txt_std.setText(getString(R.string.std_code) + " - " + ext.getString("stdcode"));
        officer(R.id.txt_blname, R.id.btn_blno, R.string.blo, ext.getString("blname"), ext.getString("blno"));
        officer(R.id.txt_secname, R.id.btn_secno, R.string.sector_officer, ext.getString("secname"), ext.getString("secno"));
        officer(R.id.txt_zoname, R.id.btn_zono, R.string.zonal_officer, ext.getString("zoname"), ext.getString("zono"));
        officer(R.id.txt_roname, R.id.btn_rono, R.string.returning_officer, ext.getString("roname"), ext.getString("rono"));
    }

    // Shows one officer's name under its role, and its number on a button that opens the dialer.
    private void officer(int nameId, int buttonId, int role, String name, final String number) {
        ((TextView) findViewById(nameId)).setText(getString(role) + " - " + name);
        Button btn_call = findViewById(buttonId);
        btn_call.setText(number);
        btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still places the call.
                Intent i = new Intent(Intent.ACTION_DIAL);
                // A number of 9412000102 gives tel:9412000102; the text goes in as given, with no
                // trimming or checks.
                i.setData(Uri.parse("tel:" + number));
                startActivity(i);
            }
        });
    }
}
