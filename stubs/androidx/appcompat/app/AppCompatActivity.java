// Stand-in for androidx.appcompat.app.AppCompatActivity: the app's activities need only what
// FragmentActivity and ComponentActivity give (fragments, lifecycle, activity results).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
