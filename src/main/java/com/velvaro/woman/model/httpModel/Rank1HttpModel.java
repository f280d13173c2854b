package com.velvaro.woman.model.httpModel;

import com.velvaro.woman.constant.ConstantInterFace;

/**
 * 排行榜: page current of rank type, pageSize books a page; with a status (SERIALIZE or END), only
 * the books of that status.
 */
public class Rank1HttpModel extends BaseHttpModel {
    private int current = 1;
    private int type;
    private String status = "";

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected String getPath() {
        return "book/rank?type=" + type + "&current=" + current + "&size=" + ConstantInterFace.pageSize
                + (status.isEmpty() ? "" : "&status=" + status);
    }
}
