// Stand-in for the QR-code scan screen (a copy of the ZXing barcode-scanner CaptureActivity).
// Scanning needs the device camera, so this screen scans nothing: it returns no code unless the
// starting Intent already carries one under "codedContent", which it then hands back at once as a
// scan result. Otherwise it offers manual entry (result code RESULT_MANUAL_INPUT, the callers then
// ask for the code in a dialog) or going back (RESULT_CANCELED).
package com.example.meiyue.zxing.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.example.meiyue.R;

public class CaptureActivity extends AppCompatActivity implements View.OnClickListener {

    /** Extra of the result: the scanned text. */
    public static final String KEY_CODED_CONTENT = "codedContent";
    /** Result code asking the caller to let the user type the code instead. */
    public static final int RESULT_MANUAL_INPUT = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String provided = getIntent().getStringExtra(KEY_CODED_CONTENT);
        if (!TextUtils.isEmpty(provided)) {
            returnCode(provided);
            return;
        }
        setContentView(R.layout.activity_capture);
        findViewById(R.id.tv_manual_input).setOnClickListener(this);
        findViewById(R.id.tv_capture_cancel).setOnClickListener(this);
    }

    private void returnCode(String code) {
        Intent data = new Intent();
        data.putExtra(KEY_CODED_CONTENT, code);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_manual_input) {
            setResult(RESULT_MANUAL_INPUT);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
