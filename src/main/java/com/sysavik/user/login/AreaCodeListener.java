/*
 * Single-method callback that receives a selected area code as text.
 */
package com.sysavik.user.login;

public interface AreaCodeListener {

    void onAreaCodeSelected(String areaCode);
}
