/*
 * Country-selection screen. initWithBundle builds a RecyclerView with a linear layout manager and
 * a SelectCodeMsgAdapter, and wires the SideBar to jump to the first item of a touched letter. It
 * can also show a local-country row. showCodeMsgs turns the distinct initials of the items into
 * sidebar letters, hands the items to the adapter, and attaches a scroll listener that keeps a
 * floating initial label at the top. Tapping an item or a resolved local country returns its code
 * and country name with result code 300, then finishes.
 */
package com.sysavik.lib_showme.view.widget.area;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.R;
import region.RegionManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Generic over the item type so a subclass can supply its own CountryItem subtype;
 * configureAdapter and isShowLocalCountry are the hooks it can override.
 */
public class BaseSelectCodeMsgActivity<T extends CountryItem> extends BaseActivity<SelectCodeMsgPresenter> implements SelectCodeMsgView<T>, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog)
    TextView mTvDialog;
    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.fly_local_country)
    FrameLayout mFlyLocalCountry;
    @BindView(R.id.tv_local_country)
    TextView mTvLocalCountry;
    @BindView(R.id.tv_top_label)
    TextView mTvTopLabel;

    private SelectCodeMsgAdapter<T> adapter;
    /**
     * Code and name returned by the local-country tap; set only when the local code maps to a
     * known name, so an empty code makes that tap do nothing.
     */
    private String selectedCode;
    private String selectedCountry;
    /**
     * Height of the floating label, captured when the scroll state changes; it stays 0 until the
     * first state change.
     */
    private int topLabelHeight;
    /**
     * Adapter position whose initial the floating label shows; starts at 0, the first item.
     */
    private int topVisiblePosition;
    private LinearLayoutManager layoutManager;
    private boolean showLocalCountry;

    /**
     * The first char of the touched letter is compared with each item's first initial. -1 means no
     * item starts with it, and the list stays where it is. Offset 0 puts the match at the top
     * edge.
     */
    private void scrollToSection(String section){
        final int position = adapter.getPositionForSection(section.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * The height is 18 dp per letter, so 26 letters give 468 dp. The bar is d_16 wide and sits
     * vertically centred on the right. FrameLayout params are set, so the parent must be a
     * FrameLayout.
     */
    private void updateSideBarLayout(SideBar sideBar, int count){
        float pillHeight = 18.0f;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getDimen(R.dimen.d_16), ScreenUtils.dp2px(count*pillHeight));
        params.gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
        sideBar.setLayoutParams(params);
    }

    protected boolean isShowLocalCountry() {
        return showLocalCountry;
    }

    @Override
    protected SelectCodeMsgPresenter createPresenter() {
        return new SelectCodeMsgPresenter();
    }

    /**
     * The region manager's country code is looked up in AreaCodeHelper. Only a code with a
     * non-empty name becomes the selection; otherwise the failure text shows and selectedCode
     * keeps its old value.
     */
    protected void updateLocalCountry(boolean showLocalCountry){
        if (showLocalCountry){
            mFlyLocalCountry.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(RegionManager.getManager().getCountry())){
                mTvLocalCountry.setText(getResources().getString(R.string.local_position_fail));
            }else {
                String localCode = RegionManager.getManager().getCountry();

                if (!TextUtils.isEmpty(AreaCodeHelper.getInstance().findCountryNameByCode(localCode))){
                    selectedCode = localCode;
                    selectedCountry = AreaCodeHelper.getInstance().findCountryNameByCode(localCode);
                    mTvLocalCountry.setText(selectedCountry);
                }else {
                    mTvLocalCountry.setText(getResources().getString(R.string.local_position_fail));
                }
            }
        }else {
            mFlyLocalCountry.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the adapter already set, since its data is read here and on every scroll. Each call
     * adds one more listener, and showCodeMsgs calls it every time it runs. Returns true whatever
     * happens.
     */
    protected boolean setupStickyHeader(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mTvTopLabel != null){
                    topLabelHeight = mTvTopLabel.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter != null && mTvTopLabel != null && layoutManager != null){
                    //推动悬浮
                    if (topVisiblePosition + 1 < adapter.getData().size() && !TextUtils.equals(adapter.getData().get(topVisiblePosition+1).getFirstInitial(),mTvTopLabel.getText().toString())){
                        View itemView = layoutManager.findViewByPosition(topVisiblePosition + 1);
                        if (itemView != null){
                            if (itemView.getTop() <= topLabelHeight){
                                mTvTopLabel.setY(itemView.getTop() - topLabelHeight);
                            }else {
                                mTvTopLabel.setY(0);
                            }
                        }
                    }
                    //首个可见项变化时更新悬浮label
                    if (topVisiblePosition != layoutManager.findFirstVisibleItemPosition()){
                        topVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        mTvTopLabel.setY(0);
                        mTvTopLabel.setText(adapter.getData().get(topVisiblePosition).getFirstInitial());
                    }
                }
            }
        });
        // Shows the first item's initial straight away, when the list is not empty.
        if (!adapter.getData().isEmpty()) {
            mTvTopLabel.setText(adapter.getData().get(topVisiblePosition).getFirstInitial());
        }
        return true;
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        super.setupToolBar(toolBarView);
        toolBarView.setTitleText(getString(R.string.choose_country));
        toolBarView.setDividerVisible(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_sort;
    }

    @Override
    public void showCodeMsgs(List<T> items) {

        // LinkedHashSet keeps the order of first appearance and drops repeats. Items with initials
        // A, A, B, C give sections A, B, C in list order.
        Set<String> set = new LinkedHashSet<>();
        for (T item : items
                ) {
            set.add(item.getFirstInitial());
        }
        int size = set.size();

        String[] sections = new String[size];

        // The sidebar is sized to the number of sections before it gets its letters.
        updateSideBarLayout(mSideBar, size);
        mSideBar.setDatas(set.toArray(sections));
        adapter.setNewData(items);

        // Runs after setNewData, so the label reads the new first item.
        setupStickyHeader(mRecyclerView);
    }

    @OnClick(R.id.fly_local_country)
    public void onClick(View v) {
        // With no local country resolved there is nothing to return, and the tap is ignored.
        if (v.getId() == R.id.fly_local_country) {
            if (TextUtils.isEmpty(selectedCode)){
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("code", selectedCode);
            intent.putExtra("country", selectedCountry);
            // Callers check result code 300 and read the extras keyed "code" and "country".
            setResult(300, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unchecked cast; the adapter holds T items because it was built as
        // SelectCodeMsgAdapter<T>.
        T item = (T) adapter.getData().get(position);
        selectedCode = item.getCode();
        selectedCountry = item.getCountry();
        Intent intent = new Intent();
        intent.putExtra("code", item.getCode());
        intent.putExtra("country", item.getCountry());
        setResult(300, intent);
        finish();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // With pan mode the window is not resized when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new SelectCodeMsgAdapter<>(new ArrayList<T>());
        adapter.setOnItemClickListener(this);
        // The hook runs before setAdapter, so a subclass can set a code prefix, code visibility or
        // search mode first.
        configureAdapter(adapter);
        mRecyclerView.setAdapter(adapter);
        // Sidebar touches show the touched letter in mTvDialog.
        mSideBar.setTextView(mTvDialog);
        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(s -> scrollToSection(s));

        //显示本地国家
        updateLocalCountry(isShowLocalCountry());
    }

    /**
     * Empty by default; overriding it is optional.
     */
    protected void configureAdapter(SelectCodeMsgAdapter adapter){

    }
}
