/*
 * Fills a technician detail header: avatar, receiving text, skill badge, a five-star grade and a
 * list of that technician's published services. The service list comes from a GET request made on
 * every bind, using the technician's uid and the user_status read from shared preferences. The
 * reply fills a ServiceAdapter. Tapping a service opens ServiceDetailsActivity with its key_id.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.online.ServiceDetailsActivity;
import com.elvatra.lifepyramid.adapter.ServiceAdapter;
import com.elvatra.lifepyramid.entity.OnlineListEntity;
import com.elvatra.lifepyramid.entity.ServiceEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.ListViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * 技工的详情
 */
public class DetailTitleHolder extends XViewHolder<OnlineListEntity> {
    private OnlineListEntity onlineListEntity;
    /**
     * Views are looked up once per holder in field initializers, which run after the superclass
     * constructor has built itemView.
     */
    private SimpleDraweeView head = (SimpleDraweeView) itemView.findViewById(R.id.head);
    protected TextView jiedan = (TextView) itemView.findViewById(R.id.jiedan);
    private ImageView jineng = (ImageView) itemView.findViewById(R.id.jineng);

    private ListViewForScrollView listview = (ListViewForScrollView) itemView.findViewById(R.id.listview);
    private ImageView img1 = (ImageView) itemView.findViewById(R.id.img1);
    private ImageView img2 = (ImageView) itemView.findViewById(R.id.img2);
    private ImageView img3 = (ImageView) itemView.findViewById(R.id.img3);
    private ImageView img4 = (ImageView) itemView.findViewById(R.id.img4);
    private ImageView img5 = (ImageView) itemView.findViewById(R.id.img5);
    Context context = itemView.getContext();
    /**
     * Read once when the holder is created, so a value saved later is not seen by this holder; a
     * missing entry gives "".
     */
    SharedPreferences mySharedPreferences = context.getSharedPreferences("user_status",
            Context.MODE_PRIVATE);
    private String user_status = mySharedPreferences.getString("user_status", "");
    ServiceAdapter serviceAdapter;


    public DetailTitleHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_detailtitle, adapter);
    }

    @Override
    public void onBindViewHolder(final OnlineListEntity itemData) {
        super.onBindViewHolder(itemData);
        onlineListEntity = itemData;
        ImageUtil.bindImage(head, onlineListEntity.getUimg());
        jiedan.setText(onlineListEntity.getReceiving());
        // skill_type "1" shows c10_c, "2" shows c10_z, and any other value, including "", shows
        // c10_g.
        if (onlineListEntity.getSkill_type().equals("1")) {
            jineng.setImageResource(R.mipmap.c10_c);
        } else if (onlineListEntity.getSkill_type().equals("2")) {
            jineng.setImageResource(R.mipmap.c10_z);
        } else {
            jineng.setImageResource(R.mipmap.c10_g);
        }
        String grade = onlineListEntity.getGrade();
        // Grade "1" to "5" fills that many stars starting from img1. All five are cleared first,
        // so a recycled holder keeps no stars of an earlier row. Any other grade fills none.
        for (ImageView img : new ImageView[]{img1, img2, img3, img4, img5}) {
            img.setImageResource(R.mipmap.ic_kx);
        }
        // For example, grade "3" sets img1 to img3 to ic_sx and leaves img4 and img5 as the ic_kx
        // set above.
        if (grade.equals("1")) {
            img1.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("2")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("3")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("4")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
            img4.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("5")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
            img4.setImageResource(R.mipmap.ic_sx);
            img5.setImageResource(R.mipmap.ic_sx);
        }

        //服务列表
        ParamsMap paramsMap = new ParamsMap();
        // The technician's uid is sent as technician_id; user_status is the value read from
        // preferences when the holder was built.
        paramsMap.put("technician_id", onlineListEntity.getUid());
        paramsMap.put("user_status", user_status);

        // Each bind starts a new request for this technician's published services. The list is
        // emptied until it answers, and a reply that arrives after the holder was bound to another
        // row is dropped.
        listview.setAdapter(null);
        // The response is read as an XResult wrapping an XPage of ServiceEntity, as set by the
        // TypeReference below.
        x.http().get(context, ConstHost.URL + "/index.php/app/yygoods/listservicesfabu", paramsMap, new XCallback.XCallbackEntity<XPage<ServiceEntity>>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, XPage<ServiceEntity> xPage) {
                // Identity test: itemData is the entity this bind captured, and onlineListEntity
                // is the one most recently bound, so they differ once the holder is rebound to
                // another object. Rebinding the same object lets both replies through, and each
                // replaces the adapter.
                if (code == 0 && itemData == onlineListEntity) {
                    // Built from the page's data; each accepted reply replaces serviceAdapter,
                    // which the click listener below reads.
                    List<ServiceEntity> list = xPage.getData();
                    // The list is set only on code 0; on failure it stays empty.
                    serviceAdapter = new ServiceAdapter(list, context);
                    // The new adapter replaces the empty state left at the start of the bind.
                    listview.setAdapter(serviceAdapter);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<ServiceEntity>>>() {
                };
            }
        });
        // Set again on every bind; it reads the serviceAdapter field rather than a captured copy,
        // so position matches the latest adapter.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has rows only once a reply has set serviceAdapter.
                ServiceEntity serviceEntity = serviceAdapter.getList().get(position);
                // Opens the service's detail screen with its key_id passed as "id".
                context.startActivity(new Intent(context, ServiceDetailsActivity.class).putExtra("id", serviceEntity.getKey_id()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
