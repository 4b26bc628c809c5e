/*
 * Shows the account balance and a two-tab pager of income and expenditure lists, with a title-bar
 * button that opens the withdrawal screen. onCreate sets the layout, labels the inherited right
 * button 提现 (withdraw), builds the pager and then requests the balance. The success callback both
 * displays the balance and keeps its raw value in money, which onClick forwards as the "money"
 * extra to WithdrawDepositActivity. If the button is tapped before the request succeeds, money is
 * still null and null is what gets passed.
 */
package com.elvatra.lifepyramid.activity.user.technician;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.Fragment.GetMoneyFragment;
import com.elvatra.lifepyramid.Fragment.PayMoneyFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityBillBinding;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity {

    ActivityBillBinding binding;
    private PayAdapter payAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Raw balance string from the last successful response; null until then, and it may be empty.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill);
        super.onCreate(savedInstanceState);
        btn_right.setText("提现");
        btn_right.setOnClickListener(this);
        initView();
        loadData();
    }

    private void loadData() {

        XCallback.XCallbackEntity callbackEntity = new XCallback.XCallbackEntity<AboutEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String info, AboutEntity result) {
                // A null or empty balance shows as ￥0.00; otherwise the server text is prefixed
                // with the yuan sign unchanged, e.g. "12.5" shows ￥12.5. money keeps the raw value
                // in both cases, not the displayed text.
                if (TextUtils.isEmpty(result.getMoney())) {
                    binding.price.setText("￥0.00");
                } else {
                    binding.price.setText("￥" + result.getMoney());
                }
                money = result.getMoney();
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<AboutEntity>>() {
                };
            }
        };
        ParamsMap paramsMap = new ParamsMap();
        // GET with no parameters; the response is parsed into AboutEntity through the
        // TypeReference returned above.
        x.http().get(BillActivity.this, ConstHost.URL + "/index.php/app/yymember/mymoney", paramsMap, callbackEntity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                startActivity(new Intent(BillActivity.this, WithdrawDepositActivity.class).putExtra("money",money));
                break;
        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        payAdapter = new PayAdapter(getSupportFragmentManager());
        viewPager.setAdapter(payAdapter);
        // setupWithViewPager takes each tab label from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Fixed two-page adapter: position 0 is GetMoneyFragment titled 收入 (income), position 1 is
     * PayMoneyFragment titled 支出 (expenditure). titles and fragmentList are both indexed by
     * position, so they must keep the same length and order.
     */
    class PayAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();
        String[] titles = new String[]{"收入", "支出"};

        public PayAdapter(FragmentManager fm) {
            super(fm);
            // Fragments are created once here, so getItem returns the same instance for a position
            // each time.
            fragmentList.add(new GetMoneyFragment());
            fragmentList.add(new PayMoneyFragment());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
