/*
 * Carries an int state code with one payload chosen by the constructor: a single value, a list, or
 * a map of lists. A second value of another type can be attached only through setMessage2.
 */
package com.example.meiyue.modle.net.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageEvent<T,E> {
    private int stateCode;
    private T message1;
    private E message2;
    /**
     * list and mapList start empty, so an event built without them returns empty collections; the
     * list and map constructors replace them with the given reference.
     */
    private List<T> list = new ArrayList<>();
    private Map<String, List<T>> mapList = new HashMap<>();
    public MessageEvent(int stateCode) {
        this.stateCode = stateCode;
    }

    public MessageEvent(T message1,int stateCode) {
        this.message1 = message1;
        this.stateCode = stateCode;
    }

    /**
     * When both this and the single-value constructor fit a List argument, this one is chosen as
     * the more specific.
     */
    public MessageEvent(List<T> message1,int stateCode) {
        this.list = message1;
        this.stateCode = stateCode;
    }

    public MessageEvent(Map<String, List<T>> message1,int stateCode) {
        this.mapList = message1;
        this.stateCode = stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }

    public E getMessage2() {
        return message2;
    }

    public T getMessage1() {
        return message1;
    }

    public void setMessage1(T message1) {
        this.message1 = message1;
    }

    public void setMessage2(E message2) {
        this.message2 = message2;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Map<String, List<T>> getMapList() {
        return mapList;
    }
}
