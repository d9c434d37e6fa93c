/*
 * Lets the user pick a PK opponent from a list of candidate users and search that list by text.
 * setCandidates stores the candidates and the match type, shows either the list with the search
 * box or an empty state, and then calls showImmersive. Typing in the search box refilters the
 * stored candidates through UserFilter and replaces the adapter's rows. Tapping an item's invite
 * button posts a "StartMatch" AudioInteraction carrying a PKInviteBean and dismisses the dialog.
 * Showing and dismissing post "MonitorKeyBoard" true and false on the event bus, and dismissing
 * also clears the search and resets the container height.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.module_av.mlvb.bean.PKInviteBean;
import com.sysavik.module_av.mlvb.ui.adapter.PKInviteListAdapter;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;

import filter.UserFilter;
import rxbus.EventBus;

import java.util.List;

public class LiveRoomDialogPKInviteList extends CommonDialog {
    @BindView(R.id.av_pk_invite_list_rv)
    RecyclerView mAvPkInviteListRv;
    @BindView(R.id.av_pk_invite_list_empty_iv)
    ImageView mEmptyIv;
    @BindView(R.id.av_pk_invite_list_empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.av_pk_invite_search_edt)
    EditText mAvPkInviteSearchEdt;
    @BindView(R.id.av_pk_invite_search_clean)
    ImageView mAvPkInviteSearchClean;
    @BindView(R.id.av_pk_invite_search_container)
    BackgroundView mAvPkInviteSearchContainer;
    @BindView(R.id.av_room_pk_invite_list_container)
    RelativeLayout mAvPkInviteContainer;

    private PKInviteListAdapter adapter;
    /**
     * The full list from setCandidates; every filter pass starts from this list, not from the rows
     * currently shown.
     */
    private List<BasicUserEntity> candidates;
    /**
     * May be null, and onItemInviteClicked then falls back to the Happy invite type.
     */
    private Integer matchType;

    public LiveRoomDialogPKInviteList(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk_invite_list;
    }

    @Override
    protected void initViews(Context context) {

        adapter = new PKInviteListAdapter();
        // Child clicks inside a row are routed to onItemInviteClicked, which acts only on the
        // invite button.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemInviteClicked(adapter, view, position));
        mAvPkInviteListRv.setAdapter(adapter);
        mAvPkInviteListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAvPkInviteSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clean icon is made invisible rather than gone while the text is empty, so it
                // keeps its space and the search row does not shift.
                mAvPkInviteSearchClean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                // Filtering runs on every text change against the stored candidates, and its
                // result becomes the adapter's data, so later item positions refer to the filtered
                // list.
                List<BasicUserEntity> valids = UserFilter.getInstance().filter(s.toString(), candidates);
                adapter.setNewData(valids);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The show and dismiss listeners are set once here; from then on, each show or dismiss
        // posts the keyboard monitoring state on the event bus.
        setOnShowListener(this::onDialogShowed);
        setOnDismissListener(this::onDialogDismissed);
    }

    private void onDialogShowed(DialogInterface dialog) {
        EventBus.getInstance().post(new CommonInteraction("MonitorKeyBoard").setData(true));
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Setting the text to empty also fires the TextWatcher, which refilters the candidates and
        // hides the clean icon before the dialog is shown again.
        mAvPkInviteSearchEdt.clearFocus();
        mAvPkInviteSearchEdt.setText("");

        EventBus.getInstance().post(new CommonInteraction("MonitorKeyBoard").setData(false));
        // Passing 0 restores the default height, undoing any adjustment made while the dialog was
        // open.
        adjustContainerHeight(0);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the back view and the clean icon reach this handler, through the listeners the
        // binding attaches.
        if (id == R.id.av_pk_invite_list_back) {
            dismiss();
        }
        else if (id == R.id.av_pk_invite_search_clean) {
            mAvPkInviteSearchEdt.setText("");
        }
    }

    public void setCandidates(List<BasicUserEntity> candidates, Integer matchType) {
        // A null list is ignored: the previous candidates, views and match type stay as they were,
        // and the dialog is not shown.
        if (candidates == null) {
            return;
        }
        this.candidates = candidates;
        this.matchType = matchType;
        // For an empty list the adapter is not updated, so any earlier rows stay in the hidden
        // RecyclerView.
        if (candidates.isEmpty()) {
            mEmptyIv.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.VISIBLE);
            mAvPkInviteListRv.setVisibility(View.INVISIBLE);
            mAvPkInviteSearchContainer.setVisibility(View.INVISIBLE);
        }
        else {
            mEmptyIv.setVisibility(View.INVISIBLE);
            mEmptyTv.setVisibility(View.INVISIBLE);
            mAvPkInviteListRv.setVisibility(View.VISIBLE);
            mAvPkInviteSearchContainer.setVisibility(View.VISIBLE);
            adapter.setNewData(candidates);
        }
        showImmersive();
    }

    private void onItemInviteClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.av_room_pk_invite_item_invite_btn) {
            // position indexes adapter.getData(), which after a search is the filtered list, so
            // the invite goes to the user shown in that row. The PKInviteBean holds that user id
            // and the match type, or the Happy type when matchType is null.
            EventBus.getInstance().post(new AudioInteraction("StartMatch").setData(
                new PKInviteBean(matchType == null ? ShowmeConstants.InviteType.Happy.getType() : matchType, ((BasicUserEntity) adapter.getData().get(position)).getUserId())));
            dismiss();
        }
    }

    public void adjustContainerHeight(int flag) {
        ViewGroup.LayoutParams layoutParams = mAvPkInviteContainer.getLayoutParams();
        // A flag of 0 resets the height to the d_346 dimension; any other value is added to the
        // current height in pixels. For example, a current height of 900 with flag -300 gives 600,
        // and repeated nonzero calls accumulate.
        layoutParams.height = flag == 0 ? ScreenUtils.getDimensionPixelSize(R.dimen.d_346) : (layoutParams.height + flag);
        mAvPkInviteContainer.setLayoutParams(layoutParams);
    }
}
