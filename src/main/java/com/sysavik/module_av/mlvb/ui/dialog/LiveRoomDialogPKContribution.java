/*
 * Shows the audience contribution lists of the two sides of a PK match in a centered dialog, with
 * an inviter tab and an invitee tab. setup stores the two anchor ids, the local user's side and
 * the requested tab, and seeds both lists with five placeholder entries. setup must run before
 * initData2, which builds the RecyclerView adapter, labels the tabs and shows the starting tab.
 * Each tab selection, the first one included, posts the selected anchor id on the event bus as a
 * "PKContribution" AudioInteraction. updateContribution replaces one side's list and refreshes the
 * adapter only once it exists.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.bean.PKContributionDetail;
import com.sysavik.lib_common.bean.PKUserEntity;
import com.sysavik.lib_common.view.dialog.CommonDialogFragment;
import com.sysavik.module_av.mlvb.ui.adapter.PKContributionAdapter;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomDialogPKContribution extends CommonDialogFragment {
    @BindView(R.id.av_room_pk_contribution_inviter)
    TextView mAvRoomPkContributionInviter;
    @BindView(R.id.av_room_pk_contribution_invitee)
    TextView mAvRoomPkContributionInvitee;
    @BindView(R.id.av_room_pk_contribution_rv)
    RecyclerView mAvRoomPkContributionRv;
    @BindView(R.id.av_room_pk_contribute_title)
    ImageView mAvRoomPkContributionTitle;

    /**
     * Created in initData2, so it is null until the view is set up; updateContribution checks for
     * that.
     */
    private PKContributionAdapter adapter;
    private List<PKUserEntity> inviterAudiences;
    private List<PKUserEntity> inviteeAudiences;
    private String inviterId;
    private String inviteeId;
    /**
     * Anchor id of the side whose tab is shown; updateContribution compares it with inviterId to
     * decide which list the adapter receives.
     */
    private String selectedId;
    /**
     * True when the local user is the inviter; it decides which tab gets the "us" label and which
     * tab is the default.
     */
    private boolean isSelfInviter;
    private int tabType; // -1:發起者；1：接收者

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk_contribution;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.av_room_pk_contribution_inviter, R.id.av_room_pk_contribution_invitee, R.id.av_room_pk_contribution_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.av_room_pk_contribution_inviter) {
            selectInviter();
        }
        else if (id == R.id.av_room_pk_contribution_invitee) {
            selectInvitee();
        }
        else if (id == R.id.av_room_pk_contribution_close) {
            dismiss();
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        mAvRoomPkContributionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PKContributionAdapter();
        mAvRoomPkContributionRv.setAdapter(adapter);

        // Labels follow the local user's side: when the local user invited, the inviter tab gets
        // the "us" string and the invitee tab the "their" string, and the reverse otherwise.
        if (isSelfInviter) {
            mAvRoomPkContributionInviter.setText(R.string.av_room_pk_contribute_us);
            mAvRoomPkContributionInvitee.setText(R.string.av_room_pk_contribute_their);
        }
        else {
            mAvRoomPkContributionInviter.setText(R.string.av_room_pk_contribute_their);
            mAvRoomPkContributionInvitee.setText(R.string.av_room_pk_contribute_us);
        }

        // The tab choice mirrors the selectedId rule in setup, so the visible tab and selectedId
        // agree; for example, tabType 0 with isSelfInviter false shows the invitee tab, and
        // selectedId is inviteeId.
        if (tabType == -1) {
            showInviterTab();
        }
        else if (tabType == 1) {
            showInviteeTab();
        }
        else if (isSelfInviter) {
            showInviterTab();
        }
        else {
            showInviteeTab();
        }
        // The post is made here and not inside showInviterTab or showInviteeTab, so the starting
        // tab is announced once, with the id chosen in setup.
        EventBus.getInstance().post(new AudioInteraction("PKContribution").setData(selectedId));
    }

    public void setup(String inviterId, String inviteeId, boolean isInviter, int tabType) {
        this.inviterId = inviterId;
        this.inviteeId = inviteeId;
        this.isSelfInviter = isInviter;
        this.tabType = tabType;
        // Any tabType other than -1 or 1 selects the local user's side.
        if (tabType == -1) {
            selectedId = inviterId;
        }
        else if (tabType == 1) {
            selectedId = inviteeId;
        }
        else {
            selectedId = isInviter ? inviterId : inviteeId;
        }
        // Both lists start with five entries, so the adapter has rows to show before any
        // updateContribution call.
        inviterAudiences = createEmptyAudienceList();
        inviteeAudiences = createEmptyAudienceList();
    }

    private List<PKUserEntity> createEmptyAudienceList() {
        List<PKUserEntity> emptyAudiences = new ArrayList<>();
        // These entries are null, unlike the new PKUserEntity objects that buildAudienceList
        // appends, so the adapter gets null rows until real data arrives.
        for (int i = 0; i < 5; i++) {
            PKUserEntity audience = null;
            emptyAudiences.add(audience);
        }
        return emptyAudiences;
    }

    private void showInviterTab() {
        // The selected tab gets a red rounded background and white text, and the other tab a
        // transparent background and grey text; showInviteeTab mirrors this with a blue
        // background.
        mAvRoomPkContributionInviter.setBackground(getContext().getResources().getDrawable(R.drawable.av_rectangle_radius_15_red));
        mAvRoomPkContributionInvitee.setBackgroundColor(Color.argb(0, 0, 0, 0));
        mAvRoomPkContributionInviter.setTextColor(getContext().getResources().getColor(R.color.cFFFFFF));
        mAvRoomPkContributionInvitee.setTextColor(getContext().getResources().getColor(R.color.c666666));
        // setIsInviter runs before setNewData, so the side flag is already updated when the new
        // list is handed to the adapter.
        adapter.setIsInviter(true);
        adapter.setNewData(inviterAudiences);
    }

    private void showInviteeTab() {
        mAvRoomPkContributionInviter.setBackgroundColor(Color.argb(0, 0, 0, 0));
        mAvRoomPkContributionInvitee.setBackground(getContext().getResources().getDrawable(R.drawable.av_rectangle_radius_15_blue));
        mAvRoomPkContributionInviter.setTextColor(getContext().getResources().getColor(R.color.c666666));
        mAvRoomPkContributionInvitee.setTextColor(getContext().getResources().getColor(R.color.cFFFFFF));
        adapter.setIsInviter(false);
        adapter.setNewData(inviteeAudiences);
    }

    private void selectInviter() {
        showInviterTab();
        // selectedId changes after the tab is shown and before the post, so the event carries the
        // newly chosen id.
        selectedId = inviterId;
        EventBus.getInstance().post(new AudioInteraction("PKContribution").setData(selectedId));
    }

    private void selectInvitee() {
        showInviteeTab();
        selectedId = inviteeId;
        EventBus.getInstance().post(new AudioInteraction("PKContribution").setData(selectedId));
    }

    public void updateContribution(PKContributionDetail.PKContribution contribution) {
        // Any anchor id other than inviterId, including an unknown one, replaces the invitee list.
        if (TextUtils.equals(contribution.getAnchorId(), inviterId)) {
            inviterAudiences = buildAudienceList(contribution);
        }
        else {
            inviteeAudiences = buildAudienceList(contribution);
        }
        // Before initData2 the adapter is null, but the list is still stored here, so initData2
        // shows it later.
        if (adapter != null) {
            // The adapter is refreshed with the list of the currently selected side, which may not
            // be the side that was just updated.
            if (TextUtils.equals(selectedId, inviterId)) {
                adapter.setNewData(inviterAudiences);
            }
            else {
                adapter.setNewData(inviteeAudiences);
            }
        }
    }

    /**
     * Pads the list to at least five entries with new PKUserEntity objects. For example, two
     * audiences get three blank entries appended for a size of five, while seven audiences stay at
     * seven. A null contribution gives five blank entries.
     */
    private List<PKUserEntity> buildAudienceList(PKContributionDetail.PKContribution contribution) {
        List<PKUserEntity> temp;
        if (contribution == null) {
            temp = new ArrayList<>();
        }
        else {
            // The list returned by the contribution is padded in place, so the blank entries are
            // appended to that same list object.
            temp = contribution.getAudiences();
        }
        int size = temp.size();
        for (int i = size; i < 5; i++) {
            temp.add(new PKUserEntity());
        }
        return temp;
    }
}
