/*
 * Extends the EaseUI chat screen to recolor its title bar and to hold a title. setTitle stores the
 * title and applies it when the inherited titleBar already exists. onStart applies the stored
 * title again, so a title set before the bar is built still appears.
 */
package com.elvatra.lifepyramid.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.lifepyramid.R;
import com.hyphenate.easeui.ui.EaseChatFragment;

public class MyEaseChatFragment extends EaseChatFragment {


    /**
     * Title kept for onStart; it stays null if setTitle was never called.
     */
    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looks up title_bar, then its root child, and colors that root; the inherited layout must
        // contain both ids.
        view.findViewById(R.id.title_bar).findViewById(R.id.root).setBackgroundResource(R.color.colorPrimary);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // titleBar is inherited and may still be null here, so it is checked before use.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * Sets the left icon only if the bar already exists. Unlike the title, the icon is not stored,
     * so onStart does not apply it later.
     */
    public void setLeft() {
        if (titleBar != null) {
            titleBar.setLeftImageResource(R.mipmap.c1_fh);
        }
    }
}
