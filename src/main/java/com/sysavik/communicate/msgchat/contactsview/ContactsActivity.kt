/*
 * Shows the user's contacts with a live search filter and opens a chat when a contact is tapped.
 * Setup wires the cancel button, a text watcher that sends every edit to the view model, and a
 * multi-type list adapter. It then observes the contacts LiveData and asks the view model to load
 * contacts. Each emitted pair holds a flag and the visible items. A footer row is added only when
 * items exist, and the callback passed to setList switches between the list and the empty-state
 * views.
 */
package com.sysavik.communicate.msgchat.contactsview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.viewmodel.ContactsViewModel
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.KeyboardHider
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity

import chat.adapter.FooterAdapter
import chat.adapter.RelationshipAdapter

import com.sysavik.lib_common.util.common.kt.ViewUtils

import net.fennerel.lib.MultipleViewTypeAdapter

/**
 * Registers this screen under a router path, so it can be opened by path as well as through
 * launch.
 */
@Route(path = "/friend/activity")
class ContactsActivity : EmptyPresenterBaseActivity() {
    override var titleResId: Int? = R.string.communicate_contacts_title

    private val viewModel: ContactsViewModel by viewModels()
    private lateinit var adapter: MultipleViewTypeAdapter


    override fun getLayoutId(): Int = R.layout.communicate_activity_contacts

    override fun initWithBundle(savedInstanceState: Bundle?) {
        toolBarView.setBackgroundColor(resources.getColor(R.color.title_bg, null))

        // Clearing the field also fires the text watcher, so the search re-runs with an empty
        // string.
        findViewById<AppCompatTextView>(R.id.tv_search_cancel).setOnClickListener {
            KeyboardHider.hideSoftInput(
                this,
                findViewById<AppCompatEditText>(R.id.et_search)
            )
            findViewById<AppCompatEditText>(R.id.et_search).setText("")
        }


        // setupRecyclerView must run before observeContacts, because the observer reads the
        // lateinit adapter and would throw if it were still unassigned.
        setupSearchWatcher()
        setupRecyclerView()
        observeContacts()
    }

    private fun setupSearchWatcher() {
        findViewById<AppCompatEditText>(R.id.et_search)
            .addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Runs after every change, including programmatic setText calls; a null Editable
                // passes null through to the search.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.searchContacts(s?.toString())
                }

            })
    }

    private fun setupRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(RelationshipAdapter().also {
                // Logs a chat-page click trace with the current user and the tapped contact's id
                // before opening the chat with that contact.
                it.setOnItemClickListener { _, item ->
                    TraceManager.getInstance().trace(
                        TraceEvent.ClickChatPage, mapOf(
                            TraceEventField.accessorId to MsgChatModule.uid,
                            TraceEventField.targetId to item.userId,
                            TraceEventField.source to "我的通讯录页面",
                        )
                    )
                    ChatViewHelper.openChat(item.userId)
                }
            })
            .addBinder(FooterAdapter())
            .build()

        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@ContactsActivity)
            // The qualifier is needed because inside apply a bare adapter resolves to the
            // RecyclerView's own property.
            this.adapter = this@ContactsActivity.adapter
        }
    }

    private fun observeContacts() {
        // visibleList.first is the flag that picks the empty-state variant, and visibleList.second
        // holds the contacts to show.
        viewModel.contactsLiveData.observe(this) { visibleList ->
            val data = mutableListOf<Any>().apply {
                addAll(visibleList.second)
                when {
                    // Example: 3 contacts give 4 rows (3 contacts plus the footer), while 0
                    // contacts give 0 rows, so itemCount is zero only when no contacts arrived.
                    isNotEmpty() -> add(FooterAdapter.FooterItem())
                }
            }
            adapter.setList(data) {
                when {
                    adapter.itemCount == 0 -> {
                        ViewUtils.hide(findViewById<RecyclerView>(R.id.list))
                        ViewUtils.show(findViewById<TextView>(R.id.tv_contacts_empty))
                        // When the flag is set, the search bar stays visible next to the
                        // no-results message so the user can change the query; otherwise the bar
                        // is hidden and the plain empty message is shown.
                        if(visibleList.first){
                            ViewUtils.show(findViewById<LinearLayout>(R.id.ll_search))
                            findViewById<TextView>(R.id.tv_contacts_empty).text = getString(R.string.communicate_contacts_search_empty)
                        }else{
                            ViewUtils.hide(findViewById<LinearLayout>(R.id.ll_search))
                            findViewById<TextView>(R.id.tv_contacts_empty).text = getString(R.string.communicate_contacts_empty)
                        }
                    }
                    else -> {
                        // The search bar is shown again here because an earlier empty state may
                        // have hidden it.
                        ViewUtils.show(findViewById<LinearLayout>(R.id.ll_search))
                        ViewUtils.show(findViewById<RecyclerView>(R.id.list))
                        ViewUtils.hide(findViewById<TextView>(R.id.tv_contacts_empty))
                    }
                }
            }
        }
        // The load request is made after the observer is attached, so its result reaches the
        // callback above.
        viewModel.queryContactsList()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // Starts the screen with a plain intent that carries no extras.
            context.startActivity(Intent(context, ContactsActivity::class.java))
        }
    }
}
