/*
 * Package-private callback with one method for an agree choice and one for a decline choice.
 */
package com.sysavik.lib_showme.view.widget;

interface ProtocolCallback {

    void onAgree();

    void onDecline();

}
