/*
 * A paged list dialog of PK records. initViews sets up the RecyclerView with a PKRecordAdapter and
 * a text load-more footer. Each load-more request is posted on the EventBus as a "PKRecordMore"
 * AudioInteraction carrying a page number. Nothing in this class adds records to the adapter, and
 * the dismiss button closes the dialog. initViews uses the bound RecyclerView, so the binding must
 * be in place before it runs.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.module_av.mlvb.ui.adapter.PKRecordAdapter;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;

import loadmore.TextLoadMoreView;

import rxbus.EventBus;

public class LiveRoomDialogPKRecord extends CommonDialog {
    private PKRecordAdapter adapter;
    /**
     * Starts at Java's default of 0, so the first request carries 0, the next 1, and so on.
     * Nothing in this class resets it.
     */
    private int page;

    @Override
    protected void initViews(Context context) {
        adapter = new PKRecordAdapter();
        adapter.setLoadMoreView(new TextLoadMoreView());
        mAvRoomPkRecordRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAvRoomPkRecordRv.setAdapter(adapter);
        // The adapter triggers requestMore when the list scrolls to the end; page is sent
        // and then advanced, so each request carries the next page value.
        adapter.setOnLoadMoreListener(this::requestMore, mAvRoomPkRecordRv);
    }

    private void requestMore() {
        EventBus.getInstance().post(new AudioInteraction("PKRecordMore").setData(page++));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk_record;
    }

    @BindView(R.id.av_room_pk_record_total)
    TextView mAvRoomPkRecordTotal;
    @BindView(R.id.av_room_pk_record_victory)
    TextView mAvRoomPkRecordVictory;
    @BindView(R.id.av_room_pk_record_rate)
    TextView mAvRoomPkRecordRate;
    @BindView(R.id.av_room_pk_record_rv)
    RecyclerView mAvRoomPkRecordRv;
    @BindView(R.id.av_room_pk_record_empty)
    LinearLayout mAvRoomPkRecordEmpty;
    @BindView(R.id.av_room_pk_record_container)
    RelativeLayout mAvRoomPkRecordContainer;

    @OnClick(R.id.av_room_pk_record_dismiss)
    public void onViewClicked() {
        dismiss();
    }

    protected LiveRoomDialogPKRecord() {
        super(null);
    }
}
