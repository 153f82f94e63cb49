/*
 * Shows the signed-in user's profile header and a menu of account actions, and appends
 * recommendation tiles when they arrive. initViews creates an IndexRecommendPresenter with this
 * fragment as its IndexRecommendCallback, then fills the header from the user info returned by
 * appHelper. onRecommendLoaded inflates one tile per recommendation into llMineTool. onClick
 * dispatches each menu click by view id to a Navigator call.
 */
package com.selrario.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.IndexRecommendCallback;
import com.selrario.app.presenter.IndexRecommendPresenter;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

import java.util.List;

public class MineFragment extends BaseFragment implements IndexRecommendCallback {


    @BindView(R.id.ll_mine_tool) LinearLayout llMineTool;
    @BindView(R.id.iv_mine_head) ImageView ivMineHead;
    @BindView(R.id.tv_mine_vip_icon) TextView tvMineVipIcon;
    @BindView(R.id.tv_head_name) TextView tvHeadName;
    @BindView(R.id.tv_mine_signature) TextView tvMineSignature;
    @BindView(R.id.tv_mine_points_num) TextView tvMinePointsNum;

    @Override protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override protected void initViews() {
        // The presenter isn't kept in a field; this fragment is passed as the callback for its
        // recommendations.
        new IndexRecommendPresenter(context2, this);
        onFirstInvisible();
    }

    /**
     * Points text comes from the R.string.points format filled with the user's score. A VIP value
     * of exactly "0" picks the grey badge. Any other value, including null, picks orange, since
     * TextUtils.equals(null, "0") is false.
     */
    public void onFirstInvisible() {
        UserInfo user = appHelper.getUserInfo();
        loadingHelper.loadImage(user.getHeadImg(), ivMineHead);
        tvHeadName.setText(user.getNickName());
        tvMinePointsNum.setText(getString(R.string.points, user.getUserScore()));
        tvMineSignature.setText(user.getSign());
        if (TextUtils.equals(user.getUserVip(), "0")) {
            tvMineVipIcon.setBackgroundResource(R.drawable.shape_class_grey);
        } else {
            tvMineVipIcon.setBackgroundResource(R.drawable.shape_class_orange);
        }
    }

    @OnClick({R.id.iv_mine_setting, R.id.iv_mine_personal, R.id.tv_mine_points, R.id.tv_mine_vip,
            R.id.tv_mine_collect, R.id.tv_mine_active, R.id.tv_mine_class, R.id.tv_mine_help,
            R.id.tv_mine_coupon, R.id.tv_mine_order, R.id.tv_mine_reply, R.id.tv_mine_system, R.id.tv_mine_about,
            R.id.tv_mine_feed, R.id.tv_mine_contact}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_setting:
                Navigator.openSettings(context2);
                break;
            case R.id.iv_mine_personal:
                // The personal page requires login; without it, openIndexForResult is called with
                // getContext().
                if (LoginChecker.isLoggedIn()) {
                    Navigator.openPersonalSetting(context2);
                } else {
                    Navigator.openIndexForResult(getContext());
                }
                break;
            case R.id.tv_mine_points:
                // Several entries open the same web screen and differ only by the key string
                // passed.
                Navigator.openMineWeb(context2, "score");
                break;
            case R.id.tv_mine_vip:
                Navigator.openVip(context2);
                break;
            case R.id.tv_mine_collect:
                Navigator.openMineCollect(context2);
                break;
            case R.id.tv_mine_active:
                Navigator.openMineWeb(context2, "active");
                break;
            case R.id.tv_mine_class:
                Navigator.openMineClass(context2);
                break;
            case R.id.tv_mine_help:
                Navigator.openMineWeb(context2, "help");
                break;
            case R.id.tv_mine_coupon:
                // Coupons and orders share openOrder and differ by the second argument, 1 or 2.
                Navigator.openOrder(context2, 1);
                break;
            case R.id.tv_mine_order:
                Navigator.openOrder(context2, 2);
                break;
            case R.id.tv_mine_reply:
                Navigator.openMineReply(context2);
                break;
            case R.id.tv_mine_system:
                Navigator.openMineWeb(context2, "system");
                break;
            case R.id.tv_mine_about:
                Navigator.openMineWeb(context2, "about");
                break;
            case R.id.tv_mine_feed:
                Navigator.openFeedBack(context2);
                break;
            case R.id.tv_mine_contact:
                Navigator.openMineWeb(context2, "contact");
                break;
        }
    }

    /**
     * Does nothing for a null or empty list, and adds tiles in list order. Each tile is inflated
     * with a null parent, so llMineTool gives it no layout params. They are set here instead: wrap
     * content with 15 dp margins on both sides.
     */
    @Override public void onRecommendLoaded(List<IndexRecommend> recommends) {
        if (recommends != null && recommends.size() > 0) {
            for (int i = 0; i < recommends.size(); i++) {
                final IndexRecommend recommend = recommends.get(i);
                View grid = LayoutInflater.from(context2).inflate(R.layout.view_grid_layout, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = ScreenUtils.dpToPx(context2, 15);
                lp.rightMargin = ScreenUtils.dpToPx(context2, 15);
                grid.setLayoutParams(lp);
                ImageView ivGrid = (ImageView) grid.findViewById(R.id.iv_grid);
                TextView tvGrid = (TextView) grid.findViewById(R.id.tv_grid);
                loadingHelper.loadImage(recommend.getRecommentImg(), ivGrid);
                tvGrid.setText(recommend.getRecommendName());
                grid.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Same rule as the home grid: type "6" opens a web page titled with the
                        // recommendation name; other types go through openRecommend.
                        if (TextUtils.equals(recommend.getRecommendType(), "6")) {
                            Navigator.openWeb(context2, recommend.getRecommendName(),
                                    "1", recommend.getRecommendValue(), false);
                        } else {
                            Navigator.openRecommend(context2, recommend);
                        }
                    }
                });
                llMineTool.addView(grid);
            }
        }
    }
}
