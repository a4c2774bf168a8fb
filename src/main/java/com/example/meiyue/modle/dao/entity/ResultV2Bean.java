package com.example.meiyue.modle.dao.entity;

import com.example.meiyue.modle.net.bean.NetBaseBeanV2;

/**
 * The api/services/app envelope (success, error, ...) with a typed result, e.g.
 * ResultV2Bean&lt;IncomeBean&gt; for a page of income records.
 */
public class ResultV2Bean<T> extends NetBaseBeanV2 {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
