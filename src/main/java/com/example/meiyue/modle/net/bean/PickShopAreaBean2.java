package com.example.meiyue.modle.net.bean;

/**
 * One shop area row of the area picker; id -1 stands for no shop area.
 */
public class PickShopAreaBean2 {

    private String name;
    private int id;

    public PickShopAreaBean2(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
