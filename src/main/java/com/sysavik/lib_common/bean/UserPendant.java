/*
 * Serializable bean holding a name and a pendant string with plain accessors. The fixed
 * serialVersionUID keeps serialized instances readable as long as the fields stay compatible.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

import base.BaseBean;

public class UserPendant implements BaseBean, Serializable {
    private static final long serialVersionUID = 6884427486530210928L;
    private String name;
    private String pendant;

    public String getName() {
        return name;
    }

    public String getPendant() {
        return pendant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPendant(String pendant) {
        this.pendant = pendant;
    }
}
