// Stand-in for the viterbi framework's feedback screen: a text box; sending thanks the user and
// closes the screen (this stand-in has no feedback service to send to).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtil;
import com.wyny.muisesvtb.R;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        findViewById(R.id.vtb_toolbar_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.vtb_toolbar_title)).setText(R.string.vtb_feedback_title);
        EditText input = findViewById(R.id.vtb_feedback_input);
        findViewById(R.id.vtb_feedback_send).setOnClickListener(v -> {
            if (input.getText().toString().trim().isEmpty()) {
                ToastUtil.showRes(R.string.vtb_feedback_empty);
                return;
            }
            ToastUtil.showRes(R.string.vtb_feedback_thanks);
            finish();
        });
    }
}
