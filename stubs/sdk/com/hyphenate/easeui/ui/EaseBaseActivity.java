// Stand-in for the EaseUI kit's EaseBaseActivity: the base of chat screens, a support-library activity that hosts fragments.
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
