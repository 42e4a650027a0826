/*
 * Hosts five tab fragments in one container and switches among them from a bottom tab bar.
 * initViews loads a JSON asset into DMCmsManager, creates or recovers each fragment by tag, hides
 * them all and then shows the default tab. Clicks on the bar reach onClick, which calls setTab.
 * setTab hides every fragment in one transaction and shows the chosen one in a second, marking
 * only that tab's label and icon as selected. The back key has to be pressed twice within two
 * seconds to end the process.
 */
package com.fentaza.dmdemo.mj;

import android.content.res.AssetManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.http.JsonUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.manager.DMCmsManager;
import com.fentaza.dmdemo.mj.bean.CollegeContent;
import com.fentaza.dmdemo.ui.base.DMBaseActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MJMainActivity extends DMBaseActivity {
    /**
     * These view fields are filled by MJMainActivity$$ViewBinder's InnerUnbinder and nulled again
     * by its unbind, so they are non-null only between those two calls.
     */
    @BindView(R.id.iv_tabbar_home)
    ImageView ivTabberHome;
    @BindView(R.id.iv_tabbar_zixue)
    ImageView ivTabberZixue;
    @BindView(R.id.iv_tabbar_kaochang)
    ImageView ivTabberKaochang;
    @BindView(R.id.iv_tabbar_tools)
    ImageView ivTabberTools;
    @BindView(R.id.iv_tabbar_mine)
    ImageView ivTabberMine;
    @BindView(R.id.ll_tabs_bar)
    LinearLayout llTabBar;
    @BindView(R.id.ll_tabbar_home)
    LinearLayout llTabberHome;
    @BindView(R.id.ll_tabbar_zixue)
    LinearLayout llTabberZixue;
    @BindView(R.id.ll_tabbar_kaochang)
    LinearLayout llTabberKaochang;
    @BindView(R.id.ll_tabbar_tools)
    LinearLayout llTabberTools;
    @BindView(R.id.ll_tabbar_mine)
    LinearLayout llTabberMine;
    @BindView(R.id.tv_tabbar_home)
    TextView tvTabberHome;
    @BindView(R.id.tv_tabbar_kaochang)
    TextView tvTabberKaochang;
    @BindView(R.id.tv_tabbar_zixue)
    TextView tvTabberZixue;
    @BindView(R.id.tv_tabbar_tools)
    TextView tvTabberTools;
    @BindView(R.id.tv_tabbar_mine)
    TextView tvTabberMine;
    public static boolean needInit = false;
    /**
     * Tab that initViews shows first.
     */
    private int defaultTab = TAB_HOME;
    /**
     * Set in initViews before any fragment work; hideFragments, setTab, removeFragment and the add
     * methods all dereference it.
     */
    private FragmentManager mFragmentManager;

    /**
     * Tab indexes accepted by setTab. Any other value leaves every fragment hidden and no tab
     * selected.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ZIXUE = 1;
    public static final int TAB_KAOCHANG = 2;
    public static final int TAB_TOOLS = 3;
    public static final int TAB_MINE = 4;

    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds. It starts at
     * 0, so the first press always shows the toast.
     */
    private long firstTime;

    /**
     * Each fragment field stays null until its add method runs; hideFragments and removeFragment
     * skip the null ones.
     */
    public MJHomeFragment mjHomeFragment;//首页
    public MJZixueFragment mjZixueFragment;
    public MJKaochangFragment mjKaochangFragment;//考场
    public MJToolsFragment mjToolsFragment;//工具
    public MJMineFragment mMJMineFragment;
    public static ArrayList<String> title = new ArrayList<String>();


    @Override
    public int getResourceID() {
        return R.layout.activity_mj_main;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The asset is read line by line, and the lines are joined without separators before
        // parsing.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("college_content.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();

            // The parsed result goes to the DMCmsManager singleton, not to this activity. Any read
            // or parse exception is only printed, so the tabs are still built and collegeDescribe
            // keeps whatever value it held before.
            DMCmsManager.getInstance().collegeDescribe = JsonUtils.fromJson(stringBuilder.toString(), CollegeContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: the manager must exist before addAllFragment, and the fragment fields
        // must be assigned before hideFragments and setTab so that their null checks and show
        // calls see them.
        mFragmentManager = getSupportFragmentManager();

        addAllFragment();
        hideFragments();
        setTab(defaultTab);
    }

    @OnClick({R.id.ll_tabbar_home,
            R.id.ll_tabbar_zixue,
            R.id.ll_tabbar_kaochang,
            R.id.ll_tabbar_tools,
            R.id.ll_tabbar_mine})
    void onClick(View view) {
        // Maps the clicked container's id to its tab index; any id outside these five is ignored.
        switch (view.getId()) {
            case R.id.ll_tabbar_home:
                setTab(TAB_HOME);
                break;
            case R.id.ll_tabbar_zixue:
                setTab(TAB_ZIXUE);
                break;
            case R.id.ll_tabbar_kaochang:
                setTab(TAB_KAOCHANG);
                break;
            case R.id.ll_tabbar_tools:
                setTab(TAB_TOOLS);
                break;
            case R.id.ll_tabbar_mine:
                setTab(TAB_MINE);
                break;
        }
    }

    /**
     * Commits two transactions per switch: hideFragments hides every assigned fragment, then this
     * one shows the selected fragment. For example, setTab(TAB_TOOLS) clears the selected flag on
     * all ten label and icon views, sets it on tvTabberTools and ivTabberTools, and shows
     * mjToolsFragment.
     */
    public void setTab(int index) {

        hideFragments();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // Every flag is cleared first, so only the chosen tab stays highlighted.
        tvTabberHome.setSelected(false);
        tvTabberZixue.setSelected(false);
        tvTabberKaochang.setSelected(false);
        tvTabberTools.setSelected(false);
        tvTabberMine.setSelected(false);
        ivTabberHome.setSelected(false);
        ivTabberZixue.setSelected(false);
        ivTabberKaochang.setSelected(false);
        ivTabberTools.setSelected(false);
        ivTabberMine.setSelected(false);

        if (index == TAB_HOME) {
            tvTabberHome.setSelected(true);
            ivTabberHome.setSelected(true);
            transaction.show(mjHomeFragment);
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved; the change can then be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        } else if (index == TAB_ZIXUE) {
            tvTabberZixue.setSelected(true);
            ivTabberZixue.setSelected(true);
            transaction.show(mjZixueFragment);
            transaction.commitAllowingStateLoss();
        } else if (index == TAB_KAOCHANG) {
            tvTabberKaochang.setSelected(true);
            ivTabberKaochang.setSelected(true);
            transaction.show(mjKaochangFragment);
            transaction.commitAllowingStateLoss();
        } else if (index == TAB_TOOLS) {
            tvTabberTools.setSelected(true);
            ivTabberTools.setSelected(true);
            transaction.show(mjToolsFragment);
            transaction.commitAllowingStateLoss();
        } else if (index == TAB_MINE) {
            tvTabberMine.setSelected(true);
            ivTabberMine.setSelected(true);
            transaction.show(mMJMineFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Adds or recovers the five fragments in a fixed order, then makes all five tab containers
     * visible.
     */
    private void addAllFragment() {
        addMJHomeFragment();
        addZixueFragment();
        addKaochangFragment();
        addToolsFragment();
        addMineFragment();
        llTabberHome.setVisibility(View.VISIBLE);
        llTabberZixue.setVisibility(View.VISIBLE);
        llTabberKaochang.setVisibility(View.VISIBLE);
        llTabberTools.setVisibility(View.VISIBLE);
        llTabberMine.setVisibility(View.VISIBLE);
    }

    private void addMineFragment() {
        // A fragment already registered under the tag (restored with a recreated activity) is not
        // created again. That instance is taken into the field and re-initialised instead.
        if (mFragmentManager.findFragmentByTag("mine") == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            mMJMineFragment = new MJMineFragment();
            ft.add(R.id.frame_content, mMJMineFragment, "mine").commitAllowingStateLoss();
        } else {
            mMJMineFragment = (MJMineFragment) mFragmentManager.findFragmentByTag("mine");
            mMJMineFragment.initViews();
            mMJMineFragment.initData();
        }
    }

    private void addKaochangFragment() {
        // Same lookup-or-create pattern as addMineFragment, under the tag "market".
        if (mFragmentManager.findFragmentByTag("market") == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            mjKaochangFragment = new MJKaochangFragment();
            ft.add(R.id.frame_content, mjKaochangFragment, "market").commitAllowingStateLoss();
        } else {
            mjKaochangFragment = (MJKaochangFragment) mFragmentManager.findFragmentByTag("market");
            mjKaochangFragment.initViews();
            mjKaochangFragment.initData();
        }
    }

    private void addToolsFragment() {
        // Same lookup-or-create pattern, under the tag "tools".
        if (mFragmentManager.findFragmentByTag("tools") == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            mjToolsFragment = new MJToolsFragment();
            ft.add(R.id.frame_content, mjToolsFragment, "tools").commitAllowingStateLoss();
        } else {
            mjToolsFragment = (MJToolsFragment) mFragmentManager.findFragmentByTag("tools");
            mjToolsFragment.initViews();
            mjToolsFragment.initData();
        }
    }

    private void addZixueFragment() {
        // Same lookup-or-create pattern, under the tag "choose".
        if (mFragmentManager.findFragmentByTag("choose") == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            mjZixueFragment = new MJZixueFragment();
            ft.add(R.id.frame_content, mjZixueFragment, "choose").commitAllowingStateLoss();
        } else {
            mjZixueFragment = (MJZixueFragment) mFragmentManager.findFragmentByTag("choose");
            mjZixueFragment.initViews();
            mjZixueFragment.initData();
        }
    }

    private void addMJHomeFragment() {
        // Same lookup-or-create pattern, under the tag "home".
        if (mFragmentManager.findFragmentByTag("home") == null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            mjHomeFragment = new MJHomeFragment();
            ft.add(R.id.frame_content, mjHomeFragment, "home").commitAllowingStateLoss();
        } else {
            mjHomeFragment = (MJHomeFragment) mFragmentManager.findFragmentByTag("home");
            mjHomeFragment.initViews();
            mjHomeFragment.initData();
        }
    }

    /**
     * Builds one transaction that hides each non-null fragment, so it does nothing harmful before
     * the fragments exist. It is committed even when nothing was added to it.
     */
    private void hideFragments() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mjHomeFragment != null) {
            ft.hide(mjHomeFragment);
        }

        if (mjZixueFragment != null) {
            ft.hide(mjZixueFragment);
        }

        if (mjKaochangFragment != null) {
            ft.hide(mjKaochangFragment);
        }

        if (mjToolsFragment != null) {
            ft.hide(mjToolsFragment);
        }
        if (mMJMineFragment != null) {
            ft.hide(mMJMineFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }

    /**
     * Removes, in one transaction, whichever of the home, kaochang, zixue and mine fragments are
     * set; the fields themselves keep their references.
     */
    @Override
    public void removeFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mjHomeFragment != null) {
            ft.remove(mjHomeFragment);
        }
        if (mjKaochangFragment != null) {
            ft.remove(mjKaochangFragment);
        }
        if (mjZixueFragment != null) {
            ft.remove(mjZixueFragment);
        }
        if (mMJMineFragment != null) {
            ft.remove(mMJMineFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Worked case: a press at 10,000 ms with firstTime 0 differs by more than 2000, so the
        // toast shows and firstTime becomes 10,000. A press at 11,500 differs by only 1500 and
        // calls System.exit(0), ending the whole process. A gap of exactly 2000 also exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                ToastUtils.showShort(getString(R.string.double_click_exit));
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        // Keys other than back go to the base class.
        return super.onKeyUp(keyCode, event);
    }
}
