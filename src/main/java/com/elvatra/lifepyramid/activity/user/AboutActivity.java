/*
 * Fetches the about content once, from getabout with no parameters, and puts the returned title
 * and content into two text views. The views are found before the request starts, so the callback
 * always has them to write into.
 */
package com.elvatra.lifepyramid.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    private TextView title;
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        // loadData comes after the findViewById calls because onSuccess writes into title and
        // content.
        loadData();
    }

    private void loadData() {
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/getabout", new ParamsMap(), new XCallback.XCallbackEntity<AboutEntity>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, AboutEntity data) {
                // A nonzero code leaves both views showing what the layout set.
                if (code == 0) {
                    title.setText(data.getTitle());
                    content.setText(data.getContent());
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the generic type XResult<AboutEntity>, which a
                // plain class literal could not carry.
                return new TypeReference<XResult<AboutEntity>>() {
                };
            }
        });
    }
}
