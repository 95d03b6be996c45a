// Stand-in for the viterbi framework's feedback screen: a plain titled screen that goes back (this
// stand-in has no feedback service to send to).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wyny.muisesvtb.R;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        findViewById(R.id.vtb_toolbar_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.vtb_toolbar_title)).setText(R.string.vtb_feedback_title);
    }
}
