package com.example.meiyue.modle.utils;

import com.example.meiyue.modle.net.bean.FirstPageHotGroupBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Groups the home page hot list by its group number.
 */
public class FirstPageHotListUtils {

    /**
     * One entry per group, in the order each group first appears; within a group the items keep
     * their order. Items without a group number are left out. For groups 3, 1, 3 the result is
     * {3: [first, third], 1: [second]}.
     */
    public LinkedHashMap<Integer, List<FirstPageHotGroupBean.Hostbean>> FirstPageHotListChange(
            List<FirstPageHotGroupBean.Hostbean> list) {
        LinkedHashMap<Integer, List<FirstPageHotGroupBean.Hostbean>> map = new LinkedHashMap<>();
        if (list == null) {
            return map;
        }
        for (FirstPageHotGroupBean.Hostbean item : list) {
            if (item == null || item.getGroup() == null) {
                continue;
            }
            List<FirstPageHotGroupBean.Hostbean> group = map.get(item.getGroup());
            if (group == null) {
                group = new ArrayList<>();
                map.put(item.getGroup(), group);
            }
            group.add(item);
        }
        return map;
    }
}
