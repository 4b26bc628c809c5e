/*
 * Shows one favourited service in a swipeable row and lets the user open its details or delete the
 * favourite. The constructor looks up the views and wires both click listeners once.
 * onBindViewHolder then points the shared scServiceEntity field at the current item, fills the
 * text, image and stars, and closes the swipe. Delete posts to the delfavorite endpoint. On code 0
 * it takes the item out of the adapter's list and unregisters the swipe view from SwipeLayout's
 * static registry; bind adds the view back.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.entity.ScServiceEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

public class ScServiceHolder extends XViewHolder<ScServiceEntity> {

    protected TextView name=(TextView) itemView.findViewById(R.id.name);
    protected TextView price=(TextView) itemView.findViewById(R.id.price);
    protected TextView num=(TextView) itemView.findViewById(R.id.num);
    private ImageView img1=(ImageView) itemView.findViewById(R.id.img1);
    private ImageView img2=(ImageView) itemView.findViewById(R.id.img2);
    private ImageView img3=(ImageView) itemView.findViewById(R.id.img3);
    private ImageView img4=(ImageView) itemView.findViewById(R.id.img4);
    private ImageView img5=(ImageView) itemView.findViewById(R.id.img5);
    private LinearLayout linearLayout=(LinearLayout) itemView.findViewById(R.id.ll);
    private TextView sc=(TextView) itemView.findViewById(R.id.sc);
    private SimpleDraweeView img=(SimpleDraweeView) itemView.findViewById(R.id.img);
    private SwipeLayout swipeLayout=(SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
    Context context;
    /**
     * Set on each bind and read by both click listeners, so a tap acts on whichever item the row
     * shows at that moment. It stays null until the first bind.
     */
    private ScServiceEntity scServiceEntity;

    public ScServiceHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        // Inflates item_scservice. The field initialisers above run only after this super call
        // returns, so itemView is already set when they call findViewById.
        super(parent, R.layout.item_scservice, adapter);
        // Registers this row's swipe view with SwipeLayout; it is unregistered when the delete
        // request succeeds, and registered again when the view is bound to another row.
        SwipeLayout.addSwipeView(swipeLayout);
        context=itemView.getContext();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the service's by_id, not its key_id, as the detail id, and sends a fixed
                // "2" as is_collect for every row in this list.
                context.startActivity(new Intent(context, ServiceDetailsActivity.class).putExtra("id",scServiceEntity.getBy_id()).putExtra("price",scServiceEntity.getPrice()).putExtra("is_collect","2"));
            }
        });
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite tapped now, kept for the reply: the row may be bound to another by then.
                final ScServiceEntity deleted = scServiceEntity;
                ParamsMap paramsMap = new ParamsMap();
                // The favourite record's key_id, not the service's by_id, names what the server
                // deletes.
                paramsMap.put("ids",scServiceEntity.getKey_id());
                x.http().post(context, ConstHost.URL+"/index.php/app/yymember/delfavorite", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // The server message is shown for every reply, whatever its code; only
                        // code 0 changes the list.
                        XToastUtil.showToast(context, msg);
                        if(code == 0){
                            // Removed by its place in the list now; a second reply for it finds none.
                            int index = ((XRecyclerViewAdapter) adapter).getData().indexOf(deleted);
                            if (index != -1) {
                                ((XRecyclerViewAdapter) adapter).getData().remove(index);
                                adapter.notifyItemRemoved(index);
                            }
                            SwipeLayout.removeSwipeView(swipeLayout);

                        }
                    }
                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }
    @Override
    public void onBindViewHolder(ScServiceEntity itemData) {
        super.onBindViewHolder(itemData);
        this.scServiceEntity = itemData;
        //绑定数据
        name.setText(scServiceEntity.getTitle());
        // The price string is shown exactly as the entity holds it, with no formatting added.
        price.setText(scServiceEntity.getPrice());
        ImageUtil.bindImage(img,scServiceEntity.getPic());
        // Grade "1" to "5" fills that many star images from the left, so grade "3" fills img1 to
        // img3. All five are cleared first, so an empty or other value, or a recycled row, shows
        // no stars of an earlier item.
        for (ImageView star : new ImageView[]{img1, img2, img3, img4, img5}) {
            star.setImageResource(R.mipmap.ic_kx);
        }
        String grade=scServiceEntity.getGrade();
        if(!TextUtils.isEmpty(grade)){
            if(grade.equals("1")){
                img1.setImageResource(R.mipmap.ic_sx);
            }else if(grade.equals("2")){
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
            }else if(grade.equals("3")){
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_sx);
            }else if(grade.equals("4")){
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_sx);
                img4.setImageResource(R.mipmap.ic_sx);
            }else if(grade.equals("5")){
                img1.setImageResource(R.mipmap.ic_sx);
                img2.setImageResource(R.mipmap.ic_sx);
                img3.setImageResource(R.mipmap.ic_sx);
                img4.setImageResource(R.mipmap.ic_sx);
                img5.setImageResource(R.mipmap.ic_sx);
            }

        }

        //保证每次都初始化为关闭状态
        swipeLayout.SimulateScroll(1);
        // Registered again, as a delete unregisters the view that is then recycled for another row.
        SwipeLayout.addSwipeView(swipeLayout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the row also closes its swipe, using the same SimulateScroll(1) call as bind,
        // after the base holder has handled the click.
        swipeLayout.SimulateScroll(1);
    }
}
