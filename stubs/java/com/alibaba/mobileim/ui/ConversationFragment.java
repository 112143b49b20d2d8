// Stand-in for Alibaba OpenIM's conversation list (Baichuan IM SDK, not served): an empty fragment.
package com.alibaba.mobileim.ui;

import android.support.v4.app.Fragment;

public class ConversationFragment extends Fragment {
}
