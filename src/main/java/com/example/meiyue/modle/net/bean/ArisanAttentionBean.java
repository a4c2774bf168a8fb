package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/Attention/GetTechByWhere, GetStoreByWhere and GetDoctorByWhere. No caller reads more than the envelope (status/msg).
 */
public class ArisanAttentionBean extends NetBaseBean {
}
