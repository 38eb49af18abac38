package com.symevia.environmentmonitor.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityMainBinding;
import com.symevia.environmentmonitor.entity.TabEntity;
import com.symevia.environmentmonitor.fragment.HomeFragment;
import com.symevia.environmentmonitor.fragment.MyFragment;

import java.util.ArrayList;

/**
 * 主界面: the "首页" and "我的" tabs. Both fragments are added to fl_change once and switched by
 * show/hide, so each keeps its state while the other is shown.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBinding;
    /**
     * Index 0 is home and 1 is my, matching the tab positions.
     */
    private final Fragment[] fragments = new Fragment[2];

    @Override
    protected void initViews() {
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("首页", R.drawable.tab_home_select, R.drawable.tab_home_unselect));
        tabs.add(new TabEntity("我的", R.drawable.tab_my_select, R.drawable.tab_my_unselect));
        mBinding.tab.setTabData(tabs);

        // After a recreation the fragment manager has restored both fragments (with their hidden
        // state) and the tab layout its current tab, so they are looked up instead of added again.
        FragmentManager fm = getSupportFragmentManager();
        fragments[0] = fm.findFragmentByTag("home");
        fragments[1] = fm.findFragmentByTag("my");
        // Both fragments are added in one transaction, so checking the first is enough: either
        // both exist or neither does.
        if (fragments[0] == null) {
            fragments[0] = new HomeFragment();
            fragments[1] = new MyFragment();
            fm.beginTransaction()
                    .add(R.id.fl_change, fragments[0], "home")
                    .add(R.id.fl_change, fragments[1], "my")
                    .hide(fragments[1])
                    .commit();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 1 - position picks the other fragment, which holds only while there are exactly
                // two tabs.
                getSupportFragmentManager().beginTransaction()
                        .show(fragments[position])
                        .hide(fragments[1 - position])
                        .commit();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
