package com.example.meiyue.modle.net.bean;

/**
 * Answer of api/BrowseRecords/GetBrowseByAccountNo. No caller reads more than the envelope (status/msg).
 */
public class ArisanBrowseBean extends NetBaseBean {
}
