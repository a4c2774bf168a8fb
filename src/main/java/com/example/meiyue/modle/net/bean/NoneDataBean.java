package com.example.meiyue.modle.net.bean;

import com.google.gson.internal.LinkedTreeMap;

/**
 * V2 response without a result. error is kept as the raw JSON object (read "message" from it).
 */
public class NoneDataBean {

    public boolean success;
    public LinkedTreeMap<String, Object> error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The raw error object; read its "message". The value type follows the caller's target
     * (Object or String), every value Gson puts there for "message" being a String.
     */
    @SuppressWarnings("unchecked")
    public <V> LinkedTreeMap<String, V> getError() {
        return (LinkedTreeMap<String, V>) error;
    }

    public void setError(LinkedTreeMap<String, Object> error) {
        this.error = error;
    }
}
