/*
 * Turns fans data from AttentionMeStoreBean into groups for an expandable list. For each
 * LstFansBean it builds a header copy with the image path, identity text and fans count, plus
 * child copies of the details. These go into an AttentionMeGroupEntity together with the string
 * "footer" and true. getGroups ignores its arguments and returns an empty list.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.ArrayList;
import java.util.List;

public class AttentionMeGroupModel {

    /**
     * Returns a new empty list whatever count and start are.
     */
    public static ArrayList<GroupEntity> getGroups(int count, int start){
        return new ArrayList<>();
    }

    /**
     * entities and each entry's getLstFansDetail() must be non-null, or size() throws. For
     * example, entries with 3 and 0 details give two groups with 3 and 0 children.
     */
    public static ArrayList<AttentionMeGroupEntity> getExpandableGroups(List<AttentionMeStoreBean.ActionCodeBean.LstFansBean> entities,int attentionType){
        int count = entities.size();
        ArrayList<AttentionMeGroupEntity> groups = new ArrayList<>();
        for(int j = 0;j < count;j++){
            ArrayList<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> entitiesItem = new ArrayList<>();
            for (int i = 0; i < entities.get(j).getLstFansDetail().size(); i++) {
                if(entities.get(j).getLstFansDetail().size()>0) {
                    // Copies only FansShow, ImageFullPath and PayAttentionId into a new detail
                    // object. FansCode, FilePath, FileName and RelationTime stay null.
                    AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean itemEntity = new AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean();
                    itemEntity.setFansShow(entities.get(j).getLstFansDetail().get(i).getFansShow());
                    itemEntity.setImageFullPath(entities.get(j).getLstFansDetail().get(i).getImageFullPath());
                    itemEntity.setPayAttentionId(entities.get(j).getLstFansDetail().get(i).getPayAttentionId());
                    entitiesItem.add(itemEntity);
                }
            }
            // The header copies three fields; the header's own LstFansDetail stays null, since the
            // children travel separately.
            AttentionMeStoreBean.ActionCodeBean.LstFansBean header = new AttentionMeStoreBean.ActionCodeBean.LstFansBean();
            header.setImageFullPath(entities.get(j).getImageFullPath());
            header.setIdentityShow(entities.get(j).getIdentityShow());
            header.setFansCount(entities.get(j).getFansCount());
            groups.add(new AttentionMeGroupEntity(header,"footer",true,entitiesItem));
        }
        return groups;
    }

}
