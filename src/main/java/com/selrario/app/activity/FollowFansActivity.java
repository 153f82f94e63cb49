/*
 * Shows a vertical list with dividers for either follow or fans entries. The "type" intent extra
 * picks the title string. Both branches build the same FollowFansAdapter with no data passed in,
 * so the mode changes only the title here. The back view finishes the activity.
 */
package com.selrario.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.FollowFansAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.view.ListDividerDecoration;

public class FollowFansActivity extends BaseActivity {

    @BindView(R.id.tv_ff_title)
    TextView tvFfTitle;
    @BindView(R.id.rcv_ff)
    RecyclerView rcvFf;

    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_FANS = "fans";
    String type;
    private FollowFansAdapter adapter;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_follow_fans);
    }

    @Override
    protected void initViews() {
        // The extra must be present: a switch on a null String throws NullPointerException.
        type = getIntent().getStringExtra("type");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvFf.setLayoutManager(manager);
        ListDividerDecoration decoration = new ListDividerDecoration(context,
                1, 1, R.color.dfdfdf);
        rcvFf.addItemDecoration(decoration);
        // Any value other than "follow" or "fans" leaves the adapter unset and the title
        // unchanged, so the list stays empty.
        switch (type) {
            case TYPE_FOLLOW:
                adapter = new FollowFansAdapter(context);
                tvFfTitle.setText(getString(R.string.mine_follow));
                rcvFf.setAdapter(adapter);
                break;
            case TYPE_FANS:
                adapter = new FollowFansAdapter(context);
                tvFfTitle.setText(getString(R.string.mine_fans));
                rcvFf.setAdapter(adapter);
                break;
        }
    }

    /**
     * Bound by Butterknife with no View parameter, so every click on the back icon simply closes
     * the screen.
     */
    @OnClick(R.id.iv_ff_back)
    public void onClick() {
        finish();
    }
}
