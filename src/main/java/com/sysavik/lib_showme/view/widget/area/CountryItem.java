/*
 * Abstract list entry that gives a code, a country name and the initial used to group entries into
 * sections.
 */
package com.sysavik.lib_showme.view.widget.area;

public abstract class CountryItem {

    public abstract String getCode();

    public abstract String getCountry();

    public abstract String getFirstInitial();
}
