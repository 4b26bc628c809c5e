// Stand-in for the EaseUI kit's EaseContactListFragment: the app keeps its friends list itself, so this shows nothing.
package com.hyphenate.easeui.ui;

import android.support.v4.app.Fragment;

public class EaseContactListFragment extends Fragment {
}
