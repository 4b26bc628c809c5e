/*
 * Lists the replies nested under a post comment, with one row per ChildBean showing the writer's
 * name, the name being replied to and the text. The list is set from outside by setList and read
 * back by getList. setList does not call notifyDataSetChanged, so a list set after the rows are
 * drawn shows only on the next refresh.
 */
package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.PostDetailEntity;

import java.util.List;

public class ReplyReplyAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setList is called. getCount treats null as empty, so no rows are drawn before
     * then.
     */
    private List<PostDetailEntity.ChildBean> list;
    /**
     * These are fields, not locals, and each getView call overwrites them with the current row's
     * views.
     */
    TextView name,reply_name,content,huifu,time;

    public ReplyReplyAdapter(Context context) {
        mContext = context;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_reply_reply,null);
        }

        name=(TextView) convertView.findViewById(R.id.reply_name);
        content=(TextView) convertView.findViewById(R.id.content);
        reply_name=(TextView) convertView.findViewById(R.id.reply_reply_name);
        huifu=(TextView)convertView.findViewById(R.id.huifu);
        PostDetailEntity.ChildBean entity = list.get(position);
        // Hide the "reply to" label when the reply has no target user
        if ("".equals(entity.getBy_name())) {
            huifu.setVisibility(View.GONE);
        } else {
            huifu.setVisibility(View.VISIBLE);
        }
        name.setText(entity.getName());
        reply_name.setText(entity.getBy_name());
        content.setText(entity.getContent());
        return convertView;
    }

    public void setList(List<PostDetailEntity.ChildBean> list) {
        // Stored as given, so later changes the caller makes to this list show up in later getView
        // calls.
        this.list = list;
    }
    public List<PostDetailEntity.ChildBean> getList(){
        return list;
    }
}
