/*
 * Launch screen, whose presenter starts the update check as soon as the activity initializes,
 * while a ViewPager shows three guide images with an IndicatorView following the pages. The start
 * button opens LoginActivity and finishes this screen. showUpdateDialog fulfils the view contract
 * by showing an informational dialog.
 */
package com.talnotia.cncx.launch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.widget.ImagePagerAdapter;
import com.talnotia.cncx.widget.IndicatorView;
import com.example.apple.cjyc.R;

/**
 * 启动页: 检查更新, 引导页
 */
public class LaunchActivity extends BaseActivity implements LaunchContract.ILaunchView {
    @BindView(R.id.iv_launch_bg)
    ImageView mIvLaunchBg;
    @BindView(R.id.vp_launch_start)
    ViewPager mVpLaunchStart;
    @BindView(R.id.idv_indicator)
    IndicatorView mIndicatorView;
    @BindView(R.id.btn_start)
    Button mButtonStart;

    //引导页图片
    private int[] mGuideImages = {R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3};
    private LaunchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        // The activity passes itself as the view, together with a new Module, before the guide
        // pager is set up.
        mPresenter = new LaunchPresenter(this, new Module());
        mPresenter.loadUpdateApk();
        mVpLaunchStart.setAdapter(new ImagePagerAdapter(mGuideImages));
        mIndicatorView.follow(mVpLaunchStart);
    }

    @OnClick(R.id.btn_start)
    public void startLogin() {
        jump2Activity(LoginActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, null);
        // Finishing after the jump removes the launch screen, so back from the login screen does
        // not return here.
        finish();
    }

    @Override
    public void showUpdateDialog() {
        new AlertDialog.Builder(this)
                .setTitle("版本更新")
                .setMessage("发现新版本, 正在下载")
                .setPositiveButton("确定", null)
                .show();
    }
}
