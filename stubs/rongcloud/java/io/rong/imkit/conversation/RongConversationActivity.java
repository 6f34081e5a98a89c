// Stand-in for RongCloud's IMKit: the conversation screen: a TitleBar and the ConversationFragment
// (container id "conversation"). Extras: targetId, ConversationType (enum name or value), title, indexTime.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.R;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongConversationActivity extends FragmentActivity {
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    protected TitleBar mTitleBar;
    protected ConversationFragment mConversationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        mConversationType = parseType(intent.getStringExtra(RouteUtils.CONVERSATION_TYPE));
        setContentView(R.layout.rc_conversation_activity);
        mTitleBar = findViewById(R.id.rc_title_bar);
        mTitleBar.setOnBackClickListener(this::finish);
        mTitleBar.setTitle(titleOf(intent.getStringExtra(RouteUtils.TITLE)));
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.conversation);
        if (fragment == null) {
            fragment = ConversationFragment.newInstance(mConversationType, mTargetId,
                    intent.getLongExtra(RouteUtils.INDEX_MESSAGE_TIME, 0L));
            getSupportFragmentManager().beginTransaction().replace(R.id.conversation, fragment).commitNow();
        }
        mConversationFragment = (ConversationFragment) fragment;
    }

    private String titleOf(String title) {
        if (!TextUtils.isEmpty(title)) return title;
        if (mConversationType == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(mTargetId);
            if (group != null && group.getName() != null) return group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            if (user != null && user.getName() != null) return user.getName();
        }
        return mTargetId == null ? "" : mTargetId;
    }

    private static Conversation.ConversationType parseType(String value) {
        if (value == null || value.trim().isEmpty()) return Conversation.ConversationType.PRIVATE;
        String v = value.trim();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.name().equalsIgnoreCase(v) || String.valueOf(t.getValue()).equals(v)) return t;
        }
        return Conversation.ConversationType.PRIVATE;
    }
}
