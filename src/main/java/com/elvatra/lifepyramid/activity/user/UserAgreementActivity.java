/*
 * Shows the static activity_user_agreement layout, with no data loading or click handling of its
 * own.
 */
package com.elvatra.lifepyramid.activity.user;

import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;

public class UserAgreementActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_agreement);
        super.onCreate(savedInstanceState);
    }

}
