/*
 * Holds one image record's id, name, path, width and height as public fields, and implements
 * Serializable.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：写入数据库的图片实体类
 */
public class MyImageSqlInfo implements Serializable {
        public long id;
        public String name;
        public String path;
        public int width;
        public int height;
}
