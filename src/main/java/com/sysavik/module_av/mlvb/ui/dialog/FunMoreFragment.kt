/*
 * Shows a four-column grid of function entries that arrive in the fragment arguments, and turns
 * taps on them into EventBus posts. initView fills the shared bean list from the "FunMoreBean"
 * argument, reads "anchorId" and registers for events, and onDestroyView unregisters. A
 * CurrentTimeBean event stores its time in the adapter's meetTime and redraws the grid. Some
 * entries show a formatted time label only while that value lies between 1 and 60000. The adapter
 * reads the fragment's bean list and anchorId directly, so changes to either appear only after a
 * refresh.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setViewVisible
import com.sysavik.lib_common.bean.FunMoreBean
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.bean.CurrentTimeBean
import com.sysavik.module_av.mlvb.bean.FunMoreBeanHolder
import com.sysavik.module_av.mlvb.bean.MiniGameInfoHolder
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_fragment_liveroom_popup_play_fun_more.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FunMoreFragment: BaseFragmentX() {
    /**
     * Backing list for the adapter. It is cleared and refilled rather than replaced, so the
     * adapter keeps reading the same instance.
     */
    private val bean = arrayListOf<FunMoreBean>()
    /**
     * Compared with the current user's id to decide whether the game count label is shown. It
     * stays null if the argument is absent.
     */
    private var anchorId:String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(){
        rv_fun_more?.apply {
            post {
                rv_fun_more?.adapter?.notifyDataSetChanged()
            }
        }

    }
    override fun getLayoutId()  = R.layout.av_fragment_liveroom_popup_play_fun_more

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        rv_fun_more.apply {
            this.adapter = MyAdapter()
            this.layoutManager = GridLayoutManager(this@FunMoreFragment.context,4)
        }
        arguments?.let {
            // The cast is unchecked. A missing or differently typed argument gives null and leaves
            // the list as it was.
            val list= it.get("FunMoreBean") as? ArrayList<FunMoreBean>
            if(list != null){
                bean.clear()
                this.bean.addAll(list)
                refreshList()
            }
            (it.get("anchorId") as? String)?.let { id -> anchorId = id }
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun initData() {

    }
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onFunMoreSportMeetUpdateEvent(event: CurrentTimeBean) {
        (rv_fun_more?.adapter as? FunMoreFragment.MyAdapter)?.also { adapter ->
                adapter.meetTime = event.currentTime
                refreshList()
        }
    }



    inner class MyAdapter:RecyclerView.Adapter<MyAdapter.MyHolder>(){

        inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView)
        /**
         * Latest time from CurrentTimeBean, 0 until the first event arrives. Only values in
         * 1..60000 make the time label visible: 30000 shows it, while 0 or 60001 hide it.
         */
        var meetTime = 0L
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.av_item_liveroom_popup_play_fun_more, parent, false)
            return MyHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // A non-null remote icon takes priority over the bundled iconRes.
            if(bean[position].icon != null){
                ImageLoadUtils.load(bean[position].icon, holder.itemView.findViewById(R.id.image_fun_more_icon))
            }else{
                holder.itemView.findViewById<ImageView>(R.id.image_fun_more_icon).setImageResource(bean[position].iconRes)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_fun_more_icon).text = bean[position].name
            holder.itemView.findViewById<BackgroundView>(R.id.icon_room_elecoin_bag_indicator).setViewVisible(bean[position].redPoint)
            val tvGameNum = holder.itemView.findViewById<TextView>(R.id.tv_game_num)
            // The game count label is hidden when the current user is the anchor and for entries
            // without a game. Every other viewer sees it on game entries.
            if (TextUtils.equals(
                    UserProfileCache.getInstance().getUserId2(),
                    anchorId
                ) || bean[position].game == null
            ) {
                tvGameNum.visibility = View.GONE
            } else {
                tvGameNum.visibility = View.VISIBLE
            }
            // The default click posts the whole entry. For entries with a game, this listener is
            // replaced below, so those entries post only the game.
            holder.itemView.setOnClickListener {
                EventBus.getDefault().post(FunMoreBeanHolder(bean[position]))
            }
            val liveFishingGame =
                holder.itemView.findViewById<BackgroundView>(R.id.live_fishing_game)
            val tvGameTime = holder.itemView.findViewById<TextView>(R.id.tv_game_time)
            // Both labels are reset to GONE first because recycled holders may still show state
            // from a previous entry.
            tvGameTime.visibility = View.GONE
            liveFishingGame.visibility = View.GONE
            bean[position].game?.also { game ->
                if (game.type == 5 && meetTime in 1..60000) {
                    tvGameTime.visibility = View.VISIBLE
                    tvGameTime.text = DateUtils3.formatTime(meetTime, true)
                } else {
                    tvGameTime.visibility = View.GONE
                }
                holder.itemView.setOnClickListener {
                    EventBus.getDefault().post(MiniGameInfoHolder(game))
                }
            }
            // For this routing entry, the time rule ignores the game type. It applies only when
            // the current user differs from the live show entity's user; for that user, the label
            // keeps whatever state was set above.
            if (bean[position].clickRoutingUrl == "showme://live_sports_meet") { // 比赛的图标
                if (LiveRoomManager.getInstance().liveShowEntity?.user?.userId != UserProfileCache.getInstance().getUserId2()) {
                    if (meetTime in 1..60000) {
                        tvGameTime.visibility = View.VISIBLE
                        tvGameTime.text = DateUtils3.formatTime(meetTime, true)
                    } else {
                        tvGameTime.visibility = View.GONE
                    }
                }
            }
        }
        override fun getItemCount(): Int {
            return bean.size
        }
    }

}
