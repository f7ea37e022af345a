/*
 * Hosts three tab pages in one container and shows only one at a time. initVariables builds the
 * three fragments and swaps in any that the FragmentManager restored after recreation, matching
 * them by class-name tag. It then shows the visible restored page, or the first page. Tab clicks
 * go through switchTab to showFragment, which hides the current page, shows or adds the target,
 * and records it in mCurrentFragment.
 */
package com.talnotia.cncx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.orders.OrderFragment;
import com.talnotia.cncx.personal.PersonalFragment;
import com.talnotia.cncx.trips.TripOrderFragment;
import com.example.apple.cjyc.R;

/**
 * 主页面: 接单、行程、个人中心三个页签
 */
public class MainActivity extends BaseActivity {

    private Fragment[] mFragments;
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        // Array order fixes the index that switchTab uses: 0 is orders, 1 is trips, 2 is personal.
        mFragments = new Fragment[]{new OrderFragment(), new TripOrderFragment(), new PersonalFragment()};
        //页面重建时沿用系统恢复的页面
        for (int i = 0; i < mFragments.length; i++) {
            // The lookup only works because showFragment adds each fragment with its class name as
            // tag; if either side changes, restored pages are not found after recreation.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(mFragments[i].getClass().getName());
            if (restored != null) {
                mFragments[i] = restored;
                if (!restored.isHidden()) {
                    mCurrentFragment = restored;
                }
            }
        }
        // On first launch nothing is restored and mCurrentFragment is null, so the order tab is
        // added with nothing to hide.
        showFragment(mCurrentFragment != null ? mCurrentFragment : mFragments[0]);
    }

    @OnClick({R.id.tv_tab_order, R.id.tv_tab_trip, R.id.tv_tab_personal})
    public void switchTab(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_order:
                showFragment(mFragments[0]);
                break;
            case R.id.tv_tab_trip:
                showFragment(mFragments[1]);
                break;
            case R.id.tv_tab_personal:
                showFragment(mFragments[2]);
                break;
        }
    }

    //一次只显示一个页面, 其余的隐藏
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Pages are added and hidden rather than replaced, so each page's fragment and view
            // stay alive between tab switches.
            transaction.add(R.id.fl_content, fragment, fragment.getClass().getName());
        }
        transaction.commit();
        // Recorded so the next switch knows which page to hide.
        mCurrentFragment = fragment;
    }
}
