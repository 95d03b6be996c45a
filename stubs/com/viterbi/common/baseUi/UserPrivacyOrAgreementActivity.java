// Stand-in for the viterbi framework's agreement screen: shows the user agreement or the privacy
// policy, chosen by the "type" extra (an AgreementType name), with the "replayCompanyName" and
// "replayAppName" extras filled in; the privacy text is the app's own, the "app_privacy" extra.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wyny.muisesvtb.R;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum AgreementType {
        agreement,
        privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        findViewById(R.id.vtb_toolbar_left).setOnClickListener(v -> finish());
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        boolean privacy = AgreementType.privacy.name().equals(getIntent().getStringExtra("type"));
        String text = privacy ? getIntent().getStringExtra("app_privacy") : getString(R.string.vtb_agreement_text, company, app);
        ((TextView) findViewById(R.id.vtb_toolbar_title)).setText(privacy ? R.string.vtb_privacy_title : R.string.vtb_agreement_title);
        ((TextView) findViewById(R.id.vtb_page_text)).setText(text);
    }
}
