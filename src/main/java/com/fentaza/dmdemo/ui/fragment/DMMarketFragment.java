/*
 * Builds the market screen as a ViewPager of quote pages with a tab indicator, fed from
 * DMManager's production info. initData builds the pages only when that info exists.
 * initFragments, also run by updateAccounts, makes a fresh DMChooseFragment, filters and sorts the
 * categories into one DMQuoteFragment each, puts the choose page first and gives pages and titles
 * to a new FragmentAdapter. fragments, titles and categoryArrayList stay index-aligned, so
 * currentTab selects matching entries in each. Page selection, onShow and adapter instantiation
 * all lead to subQuotePrice, which loads prices only for the current page.
 */
package com.fentaza.dmdemo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentaza.dm.manager.DMLoginManager;
import com.fentaza.dm.manager.DMManager;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dm.websocket.bean.ProductCategory;
import com.fentaza.dmdemo.R;
import com.fentaza.dmdemo.ui.adapter.FragmentAdapter;
import com.fentaza.dmdemo.ui.base.DMBaseFragment;
import com.fentaza.dmdemo.ui.view.TabPageIndicator;
import com.fentaza.dmdemo.utils.LinkUtils;
import com.fentaza.dmdemo.utils.UmengUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DMMarketFragment extends DMBaseFragment implements ViewPager.OnPageChangeListener, FragmentAdapter.AdapterListener {
    /**
     * Null until the first build, and updateColor and subQuotePrice check for that. Each rebuild
     * removes the old pages from the child fragment manager before replacing this list.
     */
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;
    FragmentAdapter adapter;

    DMChooseFragment chooseFragment;

    /**
     * Entry i describes page i. Entry 0 is a placeholder that carries only the choose page's
     * title, which onPageSelected reads.
     */
    ArrayList<ProductCategory> categoryArrayList = new ArrayList<>();
    /**
     * Counts the choose page too. It is used as the offscreen limit, so the ViewPager keeps every
     * page alive.
     */
    int fragmentCount = 0;

    int currentTab = 0;

    @BindView(R.id.tabpage_indicator)
    TabPageIndicator tabpageIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_guest_zone)
    LinearLayout llGuestZone;

    @Override
    public int getResourceID() {
        return R.layout.fragment_market;
    }

    @Override
    public void initViews() {
        // removeFragment uses this manager, so initViews must have run before a second build.
        mFragmentManager = getChildFragmentManager();

    }

    @Override
    public void initData() {
        if (DMManager.getInstance().productionInfo != null) {
            initFragments();
        } else {
            // Without production info no adapter is built, fragments stays null and the tabs are
            // hidden.
            tabpageIndicator.setVisibility(View.GONE);
        }
    }

    public void initFragments() {
        // addFragments fills the three lists with quote pages only, and the lines below insert the
        // choose entries at index 0 in each list. For example, two kept categories give three
        // pages and a fragmentCount of 3.
        addFragments();
        // 加入自选
        fragments.add(0, chooseFragment);
        // 加入自选标题
        ProductCategory categoryChossen = new ProductCategory();
        categoryChossen.setTitle(getStringSafe(R.string.optional));
        categoryArrayList.add(0, categoryChossen);

        titles.add(0, getStringSafe(R.string.optional));
        fragmentCount++;
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragmentCount);
        tabpageIndicator.setTextSize(15f);
        tabpageIndicator.setTextSizeSelected(16f);
        tabpageIndicator.setSelectedBold(true);
        tabpageIndicator.setViewPager(viewPager);
        tabpageIndicator.setVisibility(View.VISIBLE);
        tabpageIndicator.setOnPageChangeListener(this);
        // Restores the previously selected tab after the adapter is replaced, or the last one
        // when fewer pages are left.
        currentTab = Math.min(currentTab, fragmentCount - 1);
        viewPager.setCurrentItem(currentTab);
        adapter.setAdapterInstantiatedListener(this);
        tabpageIndicator.notifyDataSetChanged();

        // The guest zone holds the go-login link that goLogin handles.
        if (DMLoginManager.getInstance().hasGuest()) {
            llGuestZone.setVisibility(View.VISIBLE);
        } else {
            llGuestZone.setVisibility(View.GONE);
        }
    }

    private void addFragments() {
        // Each rebuild makes a new choose page from DMManager's selfSymbols as they are at that
        // moment.
        addChooseFragment();

        // The previous pages leave the child fragment manager before the lists are replaced.
        // commitAllowingStateLoss lets this run even after state has been saved.
        if (fragments != null) {
            removeFragment();
        }
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragmentCount = 0;

        categoryArrayList.clear();
        for (ProductCategory category : DMManager.getInstance().productionInfo.getProduct_category()) {
            // A category must be displayed. With tag display "3" it is kept if it has its own code
            // ids. Otherwise its tags that have code ids are kept in ascending sort order, and the
            // category survives only if at least one tag remains.
            if (category.isDisplay()) {
                if ("3".equalsIgnoreCase(category.getTagDiplay())) {
                    if (category.getCode_ids() != null && category.getCode_ids().size() > 0) {
                        categoryArrayList.add(category);
                    }
                } else {
                    ArrayList<ProductCategory.Tags> tgs = new ArrayList<>();

                    for (ProductCategory.Tags tg : category.getTagsList()) {
                        if (tg.getCode_ids() != null && tg.getCode_ids().size() > 0) {
                            tgs.add(tg);
                        }
                    }
                    //对标签进行排序
                    Collections.sort(tgs, new Comparator<ProductCategory.Tags>() {
                        @Override
                        public int compare(ProductCategory.Tags t1, ProductCategory.Tags t2) {
                            return t1.getSort() - t2.getSort();
                        }
                    });
                    // The filtered tags are written back into the category object taken from
                    // DMManager's production info, so that shared data is changed as well.
                    category.setTagsList(tgs);
                    if (category.getTagsList() != null && category.getTagsList().size() > 0) {
                        categoryArrayList.add(category);
                    }
                }
            }
        }
        //对最外层分类进行排序
        Collections.sort(categoryArrayList, new Comparator<ProductCategory>() {
            @Override
            public int compare(ProductCategory t1, ProductCategory t2) {
                return t1.getSort() - t2.getSort();
            }
        });

        for (ProductCategory category : categoryArrayList) {
            DMQuoteFragment quoteFragment = new DMQuoteFragment();
            Bundle bundle = new Bundle();
            // Each quote page receives the whole category as a Serializable plus its title.
            bundle.putSerializable("category", category);
            bundle.putString("title", category.getTitle());
            quoteFragment.setArguments(bundle);
            fragments.add(quoteFragment);
            titles.add(category.getTitle());
            fragmentCount++;
        }
    }

    private void addChooseFragment() {
        chooseFragment = new DMChooseFragment();
        Bundle bundleSelf = new Bundle();
        bundleSelf.putSerializable("product_list", DMManager.getInstance().selfSymbols);
        bundleSelf.putString("title", getString(R.string.self_symbol));
        chooseFragment.setArguments(bundleSelf);
    }

    /**
     * 为当前页加载行情价格
     */
    private void subQuotePrice() {
        // Does nothing before the first build.
        if (fragments != null && fragments.size() > 0) {
            // The page type decides which initPrice runs, because the two fragment classes each
            // declare their own.
            if (fragments.get(currentTab) instanceof DMQuoteFragment) {
                DMQuoteFragment quoteFragment = (DMQuoteFragment) fragments.get(currentTab);
                quoteFragment.initPrice();
            } else if (fragments.get(currentTab) instanceof DMChooseFragment) {
                DMChooseFragment chooseFragment = (DMChooseFragment) fragments.get(currentTab);
                chooseFragment.initPrice();
            }
        }
    }

    @Override
    public void onShow() {
        // Prices for the visible page are requested before the base class's onShow runs.
        subQuotePrice();
        super.onShow();
    }

    public void removeFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void updateColor() {
        // Recolors every built page, not only the visible one.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof DMQuoteFragment) {
                    ((DMQuoteFragment) fragment).updateColors();
                } else if (fragment instanceof DMChooseFragment) {
                    ((DMChooseFragment) fragment).updateColors();
                }
            }
        }
    }

    /**
     * Rebuilds all pages, then reloads prices for currentTab, which keeps its old index while the
     * pages reach it.
     */
    public void updateAccounts() {
        initFragments();
        subQuotePrice();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes categoryArrayList, which is aligned with the pages, so page 0 logs the
        // choose placeholder's title as mapped by swithDisplay.
        UmengUtils.event(activity, "Market", swithDisplay(categoryArrayList.get(position).getTitle()));
        currentTab = position;
        subQuotePrice();
    }

    /**
     * 将分类标题转换为统计用的英文名
     */
    private String swithDisplay(String display) {
        // Known titles map to fixed English event names, and any other title is returned
        // unchanged. A null title makes the switch throw; the exception is caught and "" is
        // returned.
        String ret = "";
        try {
            switch (display) {
                case "数字货币":
                    ret = "Crypto";
                    break;
                case "外汇":
                    ret = "Forex";
                    break;
                case "贵金属":
                    ret = "Metals";
                    break;
                case "能源":
                    ret = "Energy";
                    break;
                case "指数":
                    ret = "Index";
                    break;
                case "自选":
                    ret = "Choosen";
                    break;
                case "农产品":
                    ret = "Agricultural";
                    break;
                default:
                    ret = display;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAdapterInstantiated() {
        // Replays the selection of the current page, so its analytics event and price load happen
        // once the adapter reports that pages exist. The null check covers calls while no view is
        // bound.
        if (viewPager != null) {
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    @OnClick(R.id.iv_search)
    void goSearch(View view) {
        UmengUtils.event(activity, "Market", "Search");
        LinkUtils.linkToSearchActivity(activity);
    }

    @OnClick(R.id.tv_go_login)
    void goLogin(View view) {
        ArrayList<String> loginList = SpUtils.getInstance().getLoginList();
        // A saved login leads to the login screen; a null or empty list leads to opening an
        // account.
        if (loginList != null && loginList.size() > 0) {
            LinkUtils.linkToLoginActivity(activity);
        } else {
            LinkUtils.linkToOpenAccountActivity(activity);
        }
    }
}
