/*
 * One page of comments on top of BaseResponse2: a list of CommentItem plus the page count and the
 * total count. The class is marked with the Decrypt annotation and is Serializable, as is
 * CommentItem.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.io.Serializable;
import java.util.List;

@Decrypt
public class CommentQueryResponse extends BaseResponse2 implements Serializable {

    private List<CommentItem> items;

    private int pages;

    private int total;

    public List<CommentItem> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<CommentItem> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
