/*
 * Shows one medicine record fetched by the id passed in the launching Intent, and lets the user
 * open its sections in a web page or add the record to favorites. onCreate reads the title, id and
 * collect flag from the Intent, then loadData requests the record. The success callback fills
 * three text views and stores five URL strings in fields, which onClick later reads to start
 * WebActivity. A section tapped before that callback runs passes a null url. The options menu is
 * picked from the collect flag, and a successful favorite request changes the menu item's icon.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.databinding.ActivityMedicineDetailsBinding;
import com.elvatra.lifepyramid.entity.MedicineEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class MedicineDetailsActivity extends BaseActivity {

    /**
     * Created in onCreate before super.onCreate runs, so the bound layout is already the content
     * view when the base class initialises.
     */
    ActivityMedicineDetailsBinding binding;
    /**
     * The five section URLs are filled only in loadData's success callback and stay null until
     * then.
     */
    private String id, title,zl,zz,zd,gs,zysx;
    /**
     * Read from the Intent. Only "1" and "2" choose a menu resource; any other value inflates
     * nothing.
     */
    private String is_collect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate so that the layout exists when the base
        // onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medicine_details);
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        is_collect = getIntent().getStringExtra("is_collect");
        id = getIntent().getStringExtra("id");
        setTitle(title);
        loadData();
    }

    private void loadData() {
        ParamsMap params = new ParamsMap();
        params.put("id", id);
        // GET request with the record id as its only parameter; the response body is parsed
        // through the TypeReference returned below into an XResult of MedicineEntity.
        x.http().get(this, ConstHost.URL + "/index.php/app/yycases/getcasesshow", params,
                new XCallback.XCallbackEntity<MedicineEntity>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, MedicineEntity data) {
                        binding.keshi.setText(data.getType());
                        binding.name.setText(data.getTitle());
                        binding.biechen.setText(data.getName());
                        // These values are stored rather than shown, so onClick can pass them as
                        // the url extra of WebActivity.
                        gs=data.getGs();
                        zz=data.getZz();
                        zd=data.getZd();
                        zl=data.getZl();
                        zysx=data.getZy();
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<MedicineEntity>>() {
                        };
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each section case opens WebActivity with the page title and the URL stored for that
        // section; other ids reach default and get only the base handler's behaviour.
        switch (v.getId()) {

            case R.id.gs:
                startActivity(new Intent(MedicineDetailsActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", gs));

                break;
            case R.id.zz:
                startActivity(new Intent(MedicineDetailsActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", zz));

                break;
            case R.id.zd:
                startActivity(new Intent(MedicineDetailsActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", zd));

                break;
            case R.id.zl:
                startActivity(new Intent(MedicineDetailsActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", zl));

                break;
            case R.id.zysx:
                startActivity(new Intent(MedicineDetailsActivity.this, WebActivity.class).putExtra("title", title).putExtra("url", zysx));

                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the item with this id sends the favorite request; every other item goes to the base
        // class.
        if (item.getItemId() == R.id.titlebar_share) {
            ParamsMap params = new ParamsMap();
            params.put("by_id", id);
            // by_id carries the record id, and type "3" is sent exactly as written.
            params.put("type", "3");
            x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addfavorite", params,
                    new XCallback.XCallbackEntity<Object>() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            XToastUtil.showToast(MedicineDetailsActivity.this, msg);
                            // A code of 0 switches the icon to sc_s. For any other code only the
                            // toast with the server message appears.
                            if (0 == code) {
                                item.setIcon(R.mipmap.sc_s);

                            }
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            // Null is returned here, so no typed data is parsed; the callback uses
                            // only code and msg.
                            return null;
                        }
                    });
            // True is returned at once, before the request finishes, so the selection counts as
            // handled.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // menu_shoucang is inflated for "1" and menu_shoucangg for "2". True is returned in every
        // case, even when nothing was inflated.
        if (is_collect.equals("1")) {
            getMenuInflater().inflate(R.menu.menu_shoucang, menu);
        } else if (is_collect.equals("2")) {
            getMenuInflater().inflate(R.menu.menu_shoucangg, menu);
        }

        return true;
    }

}
