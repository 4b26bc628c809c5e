/*
 * Collects a 1-to-5 rating and a text review for an order and posts them to one of two comment
 * endpoints. onCreate reads order_id, comment_id and type from the intent and routes the right
 * header button to onClick. initView caches the five rating images and the grade label. Each image
 * tap repaints all five images and rewrites the grade label, and submitting sends whatever the
 * label shows at that moment. The screen closes only when the server answers with code 0.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityEvaluateBinding;
import com.fasterxml.jackson.core.type.TypeReference;

public class EvaluateActivity extends BaseActivity {

    ActivityEvaluateBinding binding;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private TextView grad;
    private String order_id;
    private String comment_id;
    /**
     * Chooses the endpoint at submit time: "1" picks the addgcomment path, and any other value
     * picks addscomment.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate);
        super.onCreate(savedInstanceState);
        order_id= getIntent().getStringExtra("order_id");
        comment_id= getIntent().getStringExtra("comment_id");
        type= getIntent().getStringExtra("type");
        btn_right.setText("提交");
        btn_right.setOnClickListener(this);
        initView();
    }

    /**
     * Must run after the layout is set in onCreate, because findViewById searches that layout. The
     * cached views are used by every rating tap and by submit, so this must also run before any
     * click.
     */
    private void initView() {
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        grad = (TextView) findViewById(R.id.grad);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Tapping image n fills images 1 to n with ic_sx, sets the rest to ic_kx, and sets the
            // grade to n.0. For example, img3 gives three filled images and "3.0".
            case R.id.img1:
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_kx);
                img3.setImageResource(R.mipmap.ic_kx);
                img4.setImageResource(R.mipmap.ic_kx);
                img5.setImageResource(R.mipmap.ic_kx);
                grad.setText("1.0");
                break;

            case R.id.img2:
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_kx);
                img4.setImageResource(R.mipmap.ic_kx);
                img5.setImageResource(R.mipmap.ic_kx);
                grad.setText("2.0");
                break;
            case R.id.img3:
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_sx);
                img4.setImageResource(R.mipmap.ic_kx);
                img5.setImageResource(R.mipmap.ic_kx);
                grad.setText("3.0");
                break;
            case R.id.img4:
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_sx);
                img4.setImageResource(R.mipmap.ic_sx);
                img5.setImageResource(R.mipmap.ic_kx);
                grad.setText("4.0");
                break;
            case R.id.img5:
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_sx);
                img4.setImageResource(R.mipmap.ic_sx);
                img5.setImageResource(R.mipmap.ic_sx);
                grad.setText("5.0");
                break;
            // The review text is required. The grade is not checked here, so the label's current
            // text is sent unchanged.
            case R.id.btn_right:
                if(TextUtils.isEmpty(binding.edContent.getText().toString())){
                    XToastUtil.showToast(EvaluateActivity.this,"内容不能为空");
                    return;
                }

                String url ="";

                if(type.equals("1")){
                    url="/index.php/app/yygoods/addgcomment";
                }else {
                    url="/index.php/app/yygoods/addscomment";
                }

                // Both endpoints receive the same four parameters.
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("comment_id",comment_id);
                paramsMap.put("order_id",order_id);
                // The grade is taken from the label text, for example "4.0" after tapping img4,
                // not from a separate numeric field.
                paramsMap.put("grade",grad.getText().toString());
                paramsMap.put("content",binding.edContent.getText().toString());

                // The response body is not parsed, because getTypeReference returns null, so only
                // code and msg are used. Every onSuccess toasts the server message, and only code
                // 0 closes the screen.
                x.http().post(this, ConstHost.URL + url, paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(EvaluateActivity.this,msg);
                        if(code==0){
                        finish();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });

                break;
        }
    }

}
