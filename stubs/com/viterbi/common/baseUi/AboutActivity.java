// Stand-in for the viterbi framework's about screen: the app's name and (when set) version.
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wyny.muisesvtb.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        findViewById(R.id.vtb_toolbar_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.vtb_toolbar_title)).setText(R.string.vtb_about_title);
        String text = getString(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version != null) {
                text += "\n" + getString(R.string.vtb_about_version, version);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.vtb_page_text)).setText(text);
    }
}
