/*
 * Shows the user's fan medals in rows of two, with a bottom bar for wearing or taking off the
 * medal that was tapped. setMedals puts the worn medal and the current room's club first and
 * splits the rest at level 6 into a high and a low group. It packs each group into rows and titles
 * the leading rows. Adapter taps and wear updates go through updateBottomBar, which stores
 * currentMedal for the click handler. Clicks on the bound views pass through SingleClickAspect2
 * before handleViewClick acts on them.
 */
package com.sysavik.module_av.mlvb.ui.widget.fans;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.CyvaLiaMedalLineData;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction;
import com.sysavik.showme.av.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝团勋章
 */
public class FansMedalView extends RelativeLayout {
    /**
     * Describes onViewClicked for join points; the static block builds it once, before any click
     * can happen.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    @BindView(R.id.multi_status_view)
    MultiStatusView mMultiStatusView;
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.bt_name)
    TextView mBtName;
    @BindView(R.id.bt_back)
    BackgroundView mBtBack;
    @BindView(R.id.ll_bottom)
    View mLlBottom;

    private FansMedalAdapter adapter;

    private CyvaLiaMemberDetail currentMedal;

    private FunClickListener funClickListener;

    static {
        initJoinPointStaticPart();
    }

    public void setOnFunClickListener(FunClickListener listener) {
        funClickListener = listener;
    }

    private CyvaLiaMemberDetail.SkinImage skinImage;

    public FansMedalView(Context context, CyvaLiaMemberDetail.SkinImage skinImage) {
        super(context);
        // Stored before initView, so the adapter created there receives it; the other constructors
        // leave it null.
        this.skinImage = skinImage;
        initView(context);
    }

    public FansMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FansMedalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_fans_medal, this);
        // Must run before the RecyclerView is set up, since it fills mRvRecycle and the other
        // bound fields.
        ButterKnife.bind(this, this);
        // A tap on a held medal in the adapter updates the bottom bar.
        adapter = new FansMedalAdapter(this::updateBottomBar, this.skinImage);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(context));
        mRvRecycle.setAdapter(adapter);
    }

    private void updateBottomBar(CyvaLiaMemberDetail item) {
        // A null item, as when wearOrTakeoff finds no match, leaves the bar and currentMedal as
        // they were.
        if (item != null) {
            currentMedal = item;
            // Without a user id, the view switches to status 2, the same status setMedals uses for
            // an empty list.
            if (item.getUserId() == null) {
                mMultiStatusView.setStatus(2);
            } else {
                mLlBottom.setVisibility(VISIBLE);
                ImageLoadUtils.load(item.getAnchorAvatar(), mIvAvatar);
                mTvName.setText(item.getAnchorNickname());
                // The button offers the opposite action: take off, with inverted colors, for a
                // worn medal, and wear otherwise.
                if (item.isEnable()) {
                    mBtName.setText(R.string.fans_medal_take_off);
                    mBtName.setTextColor(ScreenUtils.getColor(R.color.cFD085E));
                    mBtBack.setColor(ScreenUtils.getColor(R.color.white));
                } else {
                    mBtName.setText(R.string.fans_medal_wear);
                    mBtName.setTextColor(ScreenUtils.getColor(R.color.white));
                    mBtBack.setColor(ScreenUtils.getColor(R.color.cFD085E));
                }
            }
        }
    }


    //标记行分组标题
    private void markRowTitles(List<CyvaLiaMedalLineData> lineDatas, String currentClubId) {
        // Leading rows that contain the current room's club get the room title. The first row
        // without it gets the tip title and ends the loop, and later rows are left untouched.
        // Example: rows [A, C] and [B, D] with C current get the room title and the tip title.
        if (lineDatas.isEmpty()) return;

        for (CyvaLiaMedalLineData lineData : lineDatas) {
            List<CyvaLiaMemberDetail> medals = lineData.medals;
            if (medals == null || medals.isEmpty()) {
                continue;
            }
            boolean inRoom = false;
            for (CyvaLiaMemberDetail medal : lineData.medals) {
                if (TextUtils.equals(currentClubId, medal.getClubId())) {
                    inRoom = true;
                    lineData.rowTitle = getContext().getString(R.string.fans_medal_room);
                }
            }
            if (!inRoom) {
                lineData.rowTitle = getContext().getString(R.string.fans_medal_room_tip);
                break;
            }
        }
    }

    private void buildRows(List<CyvaLiaMemberDetail> datas, boolean showLevelTip, List<CyvaLiaMedalLineData> rows) {
        if (datas.isEmpty()) {
            return;
        }
        final int numColumns = 2;
        int rawSize = datas.size();

        // Rows of two, rounded up: 5 medals make ceil(5/2) = 3 rows holding indexes 0-1, 2-3 and
        // 4, the last with one medal.
        int lineCount = (int) Math.ceil(rawSize / (float) numColumns);
        for (int i = 0; i < lineCount; i++) {
            CyvaLiaMedalLineData cyvaLiaMedalLine = new CyvaLiaMedalLineData();
            // Only the first row of a group carries the level tip flag; the caller passes true
            // only for the low-level group.
            if (i == 0 && showLevelTip) {
                cyvaLiaMedalLine.showLevelTip = true;
            }
            cyvaLiaMedalLine.medals.add(datas.get(i * numColumns));
            int index = i * numColumns + 1;
            if (index < rawSize) {
                cyvaLiaMedalLine.medals.add(datas.get(index));
            }
            rows.add(cyvaLiaMedalLine);
        }
    }

    @NonNull
    private List<CyvaLiaMedalLineData> buildMedalRows(List<CyvaLiaMemberDetail> datas, String currentClubId, String anchorName) {
        // reset selected state
        CyvaLiaMemberDetail data = null;
        CyvaLiaMemberDetail wearMember = null;
        // A copy, so the removals below leave the caller's list alone; the medal objects are
        // shared, and their selected flags are reset.
        List<CyvaLiaMemberDetail> memberList = new ArrayList<>(datas);
        for (CyvaLiaMemberDetail item : memberList) {
            item.setSelected(false);
            // If several medals are worn or match the club, the last one in the list wins.
            if (item.isEnable()) {
                wearMember = item;
            }
            if (item.getClubId().equals(currentClubId)) {
                data = item;
            }
        }
        // No medal for the current room: a placeholder with the anchor's name and the club id
        // takes its place at the top.
        if (data == null) {
            data = new CyvaLiaMemberDetail();
            data.setName(anchorName);
            data.setClubId(currentClubId);
        }

        // remove current and worn medals, they are put on top below
        memberList.remove(data);

        memberList.remove(wearMember);

        // split by level
        List<CyvaLiaMemberDetail> hightLevels = new ArrayList<>();
        List<CyvaLiaMemberDetail> lowLevels = new ArrayList<>();
        for (CyvaLiaMemberDetail member : memberList) {
            member.setSelected(false);
            // Level 6 and above goes to the high group, which is laid out first.
            if (member.getLevel() >= 6) {
                hightLevels.add(member);
            } else {
                lowLevels.add(member);
            }
        }

        // put current medal on top
        hightLevels.add(0, data);

        // The current medal leads the high group whatever its level, and a different worn medal
        // goes ahead of its own level group. Example: worn A (level 8), current C (7), B (3) and D
        // (2) give high [A, C] and low [B, D], so rows [A, C] and [B, D], the second with the
        // level tip.
        if (data != wearMember && wearMember != null) {
            if (wearMember.getLevel() >= 6) {
                hightLevels.add(0, wearMember);
            } else {
                lowLevels.add(0, wearMember);
            }
        }

        //  then build rows
        List<CyvaLiaMedalLineData> rows = new ArrayList<>();

        // Order matters for markRowTitles, which titles rows from the top until the first row
        // lacking the current club.
        buildRows(hightLevels, false, rows);
        buildRows(lowLevels, true, rows);

        markRowTitles(rows, currentClubId);
        return rows;
    }

    public void updateWearState(String clubId, boolean isWear) {
        // The adapter updates the worn flags and returns the matching medal, which refreshes the
        // bottom bar's button.
        CyvaLiaMemberDetail medal = adapter.wearOrTakeoff(clubId, isWear);
        updateBottomBar(medal);
    }

    /**
     * set data
     */
    public void setMedals(List<CyvaLiaMemberDetail> datas, String currentClubId, String anchorName) {
        // The bar stays hidden until a medal is tapped or its wear state changes.
        mLlBottom.setVisibility(GONE);
        if (datas == null || datas.isEmpty()) {
            mMultiStatusView.setStatus(2);
            // The empty view still shows the anchor's medal at level 1, drawn with the view's
            // skin.
            TextView tv_medal = mMultiStatusView.getEmptyView().findViewById(R.id.tv_medal);
            MedalRenderer.showSkinOrFansMedal(tv_medal, 1, anchorName, R.dimen.d_22, skinImage);
        } else {
            mMultiStatusView.showContent();
            adapter.setCurrentClubId(currentClubId);
            // The rows are rebuilt on each call, which also resets every medal's selected flag.
            adapter.setNewData(buildMedalRows(datas, currentClubId, anchorName));
        }
    }

    @SingleClick2
    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.bt_back, R.id.ll_bottom, R.id.bt_join, R.id.tv_rule})
    public void onViewClicked(View view) {
        try {
            // The click is wrapped in a join point and closure, so SingleClickAspect2 decides
            // whether handleViewClick runs; the closure's run method makes that call.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            aspect.aroundJoinPoint(new FansMedalClickJoinPoint(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the aspect throws unchanged, checked exceptions
            // included, since onViewClicked declares none.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleViewClick(FansMedalView view, View clickedView, JoinPoint joinPoint) {
        // currentMedal is read without a null check, so the wear button and anchor taps expect
        // updateBottomBar to have stored a medal first. ll_bottom matches no branch and does
        // nothing.
        int id = clickedView.getId();

        if (id == R.id.bt_back) {
            // Posts the opposite of the medal's worn state on the EventBus, with the club id as
            // data; this method does not change the worn flags itself.
            ButtonInteraction interaction = new ButtonInteraction(view.currentMedal.isEnable() ?
                    "CyvaLiaMedalOff" : "CyvaLiaMedalOn")
                    .setData(view.currentMedal.getClubId());
            org.greenrobot.eventbus.EventBus.getDefault().post(interaction);
        } else if (id == R.id.tv_name || id == R.id.iv_avatar) {
            if (view.funClickListener != null) {
                view.funClickListener.onAnchorClick(view.currentMedal.getAnchorId());
            }
        } else if (id == R.id.bt_join) {
            if (view.funClickListener != null) {
                view.funClickListener.onJoinClick();
            }
        } else if (id == R.id.tv_rule) {
            if (view.funClickListener != null) {
                // Passes a fixed rules page address to the listener.
                view.funClickListener.onRuleClick("https://h5.app.example/fanGroupRules/fanGroupRules.html");
            }
        }
    }

    public interface FunClickListener {

        void onAnchorClick(String anchorId);

        void onJoinClick();

        void onRuleClick(String ruleUrl);
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("FansMedalView.java", FansMedalView.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.sysavik.module_av.mlvb.ui.widget.fans.FansMedalView", "android.view.View", "view", "", "void"), 239);
    }

    // rethrows checked throwables from the aspect without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
