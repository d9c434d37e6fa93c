/*
 * Keeps a cached contact list and publishes it through contactsLiveData as a pair whose Boolean
 * says whether the list is a search result. queryContactsList reloads the cache from
 * RelationshipBus, and searchContacts filters that cache and highlights the key in its matches.
 * EventBus save events trigger reloads between registration in init and unregistration in
 * onCloseComplete.
 */
package com.sysavik.communicate.msgchat.viewmodel

import chatevent.RelationshipsSavedEvent
import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContactsViewModel: ObservableViewModel() {
    /**
     * Searches read only this cache, so a search run before the first query finishes finds
     * nothing.
     */
    private val contacts = mutableListOf<Relationship>()

    /**
     * The Boolean is true for highlighted search results and false for the full list.
     */
    val contactsLiveData = SafeLiveData<Pair<Boolean, List<Relationship>>>()

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCloseComplete() {
        super.onCloseComplete()
        // Pairs with the registration in init, so the bus no longer holds this object after close.
        EventBus.getDefault().unregister(this)
    }

    /** Contacts stored after the list was read (a request just accepted, here or by the other side) show at once. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onRelationshipsSaved(event: RelationshipsSavedEvent) {
        queryContactsList()
    }

    fun queryContactsList(){
        viewModelScope.launch {
            val allRelationship = RelationshipBus.getAllRelationship()
            contacts.clear()
            contacts.addAll(allRelationship)
            contactsLiveData.postValue(Pair(false,contacts))
        }
    }

    fun searchContacts(key: String?){
        // A null or empty key shows the full list again, flagged false.
        if (key.isNullOrEmpty()){
            contactsLiveData.postValue(Pair(false,contacts))
            return
        }

        val previewList = mutableListOf<Relationship>()
        for (info in contacts) {
            // Matching is a case-sensitive substring test, so key "ab" matches "Cabin" but not
            // "ABle". A null nickName or specialNum counts as no match.
            if (info.nickName?.contains(key)==true
                || info.userId.contains(key)
                || info.specialNum?.contains(key)==true) {
                previewList.add(info)
            }
        }
        // Copies of the matches with the keyword wrapped in a highlight tag
        val result = previewList.map {
            // replace wraps every occurrence, so "abab" with key "ab" gets two tags.
            val nickName = it.nickName?.replace(key, "<font color=\"#FFE239\">${key}</font>")
            val userId = it.userId.replace(key, "<font color=\"#FFE239\">${key}</font>")
            val specialNum = it.specialNum?.replace(key, "<font color=\"#FFE239\">${key}</font>")
            // New objects keep the cached contacts free of markup. Only these five fields are
            // copied.
            Relationship().apply {
                this.id = it.id
                this.nickName = nickName
                this.image = it.image
                this.userId = userId
                this.specialNum = specialNum
            }
        }
        contactsLiveData.postValue(Pair(true,result))
    }
}
