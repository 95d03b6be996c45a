// Stand-in for the viterbi framework's feedback screen: a text box and a send button; the text goes
// to the maker's feedback service (through the network stand-in, so vtb.host points it elsewhere).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.network.ApiService;
import com.viterbi.common.utils.ToastUtil;
import com.wyny.muisesvtb.R;

import java.util.Collections;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        findViewById(R.id.vtb_toolbar_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.vtb_toolbar_title)).setText(R.string.vtb_feedback_title);
        EditText text = findViewById(R.id.vtb_feedback_text);
        findViewById(R.id.vtb_feedback_send).setOnClickListener(v -> {
            String message = text.getText().toString().trim();
            if (message.isEmpty()) {
                ToastUtil.showRes(R.string.vtb_feedback_empty);
                return;
            }
            new ApiService().post("https://api-host.example/feedback", Collections.singletonMap("message", message))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(answer -> {
                        ToastUtil.showRes(R.string.vtb_feedback_thanks);
                        finish();
                    }, e -> ToastUtil.showRes(R.string.vtb_feedback_failed));
        });
    }
}
