package com.tordero.grj.sosoliuda.ui.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation tab's chat list with the functions the user pinned above it. A tap on a pinned
 * function opens it through the tab (ConversationList_Fragment.itemJump); an entry shows its hint
 * number (the friend requests) when it has one.
 */
public class ConversationListFragment extends io.rong.imkit.ConversationListFragment {
    private LinearLayout headView;
    private List<MenuBean> pinned = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        headView = new LinearLayout(getActivity());
        headView.setOrientation(LinearLayout.VERTICAL);
        root.addView(headView);
        root.addView(super.onCreateView(inflater, root, savedInstanceState),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setNum();
        return root;
    }

    /**
     * The pinned functions, in the order shown.
     */
    public void setView(List<MenuBean> list) {
        pinned = list;
        setNum();
    }

    /**
     * Shows the pinned functions again, with their current hint numbers.
     */
    public void setNum() {
        if (headView == null) {
            return;
        }
        headView.removeAllViews();
        for (final MenuBean bean : pinned) {
            TextView item = new TextView(getActivity());
            item.setText(bean.getHintNum() > 0 ? bean.getTilte() + "(" + bean.getHintNum() + ")" : bean.getTilte());
            item.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ConversationList_Fragment) getParentFragment()).itemJump(bean.getSort());
                }
            });
            headView.addView(item);
        }
    }
}
