/*
 * Builds Qiniu image-processing URLs by appending imageMogr2 or imageView2 parameters to a stored
 * image path. The static helpers each return a full URL that starts with AppConfig.QINIU_HOST. The
 * builder chain (create, then any of quality, format and interlace, then commit) shares one
 * urlBuffer on the instance, and its result carries no host prefix.
 */
package com.example.meiyue.modle.utils.qiniu_image;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.utils.DensityUtils;

/**
 * Description: 七牛云图片进行url拼接
 */
public class QiNiuImageUtils {

    public interface Format {
        String JPG = "jpg";
        String PNG = "png";
        String WEBP = "webp";
        String GIF = "gif";
    }

    /**
     * @param path 图片路径
     * @param width 裁剪的宽度(自动按比例压缩)
     * @param height 裁剪的高度(自动按比例压缩) ==不用
     * @return url拼接链接
     */
    public static String setUrl(String path,int width,int height){
        // Width passes through DensityUtils.dip2px, so it is taken in dp; "thumbnail/Nx" fixes
        // only the width and keeps the aspect ratio, and height does not enter the URL.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ DensityUtils.dip2px(width) +"x/blur/1x0/gravity/North/quality/85|imageslim";
    }

    public static String setCropUrl(String path,int width,int height){
        // Uses raw pixel values: width 300 and height 200 give
        // "thumbnail/300x/blur/1x0/crop/x200/gravity/North/quality/95|imageslim", which scales to
        // 300 wide and then crops to 200 high.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ width +"x/blur/1x0/crop/x"+ height + "/gravity/North/quality/95|imageslim";
    }

    public static String setWHUrl(String path,int width,int height){
        // Same values as setCropUrl, but with gravity written before the crop.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ width +"x/blur/1x0/gravity/North/crop/x" + height + "/quality/95|imageslim";
    }

    public static String setUrl_qulity(String path,int width,int height,int quality){
        // quality is written as given, without the 0 to 100 clamping that quality() applies.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/" + width + "x/blur/1x0/gravity/North/crop/x"+ height + "/quality/" + quality + "|imageslim";
    }

    /**
     * @param path 图片路径
     * @return url拼接链接
     */
    public static String setUrl(String path){
        // The thumbnail width is the screen width from DensityUtils.getScreenW.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ DensityUtils.getScreenW() +"x/blur/1x0/gravity/North/quality/95|imageslim" ;
    }

    public static String setWrapUrl(String path){
        return AppConfig.QINIU_HOST + path;
    }

    public static String setWrapNotCropUrl(String path,int width,int height){
        // imageView2 mode 2 fits the image within the width-by-height box without cropping; both
        // values are used as raw pixels.
        return AppConfig.QINIU_HOST + path + "?imageView2/2/w/"+width+"/h/"+height+"|imageslim";
    }


    public static String setHeightUrl(String path,int height){
        // The height argument does not enter the URL, so the result equals setUrl(path).
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ DensityUtils.getScreenW() +"x/blur/1x0/gravity/North/quality/95|imageslim" ;
    }

    public static String setWidthUrl(String path,int width){
        // Same as the sized setUrl except that quality is 95.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ DensityUtils.dip2px(width) +"x/blur/1x0/gravity/North/quality/95|imageslim" ;
    }



    private static QiNiuImageUtils sUtils = new QiNiuImageUtils();
    /**
     * Holds the URL being built; it is null until create runs, so create must come first, and each
     * create starts a new buffer.
     */
    private StringBuffer urlBuffer;

    /**    创建url的
     * @param path 图片路径
     * @param width 裁剪后的宽度
     * @param height 裁剪后的高度
     * @return 返回这个工具类
     */
    public QiNiuImageUtils create(String path,int width,int height){
        // Both dimensions go through dip2px, so the thumbnail is limited to a width-by-height box
        // given in dp.
        urlBuffer = new StringBuffer();
        urlBuffer.append(
                path + "?imageMogr2/auto-orient/thumbnail/"+ DensityUtils.dip2px(width)+ "x" + DensityUtils.dip2px(height) +"/blur/1x0/gravity/North"
        );
        return this;
    }

    /** 图片质量
     * @param quality 质量大小 0--100
     * @param bang 是否要★
     * @return
     */
    public QiNiuImageUtils quality(int quality,boolean bang){
        urlBuffer.append("/quality/");
        // Out-of-range values are clamped: -5 writes 0 and 150 writes 100.
        if(quality < 0){
            urlBuffer.append(0);
        }else if(quality > 100){
            urlBuffer.append(100);
        }else{
            urlBuffer.append(quality);
        }
        if(bang)urlBuffer.append("!");
        return this;
    }

    /**
     * 图片格式
     * @param format Format中选一个即可
     * @return
     */
    public QiNiuImageUtils format(String format){
        urlBuffer.append("/format/");
        // Written as given; the Format constants hold the expected values.
        urlBuffer.append(format);
        return this;
    }

    /**
     * 是否隔行扫描
     * @param interlaced 是否隔行扫描
     * @return
     */
    public QiNiuImageUtils interlace(boolean interlaced){
        urlBuffer.append("/interlace/");
        if(interlaced){
            urlBuffer.append(1);
        }else{
            urlBuffer.append(0);
        }
        return this;
    }

    /**  提交
     * @return url字符串
     */
    public String commit(){
        // Returns the path plus parameters, without QINIU_HOST.
        return urlBuffer.toString();
    }

    public static String setProductUrl(String path, int width, int height) {
        // Width is used as raw pixels and height is ignored; no blur or gravity step is added.
        return AppConfig.QINIU_HOST + path + "?imageMogr2/auto-orient/thumbnail/"+ width +"x/quality/95|imageslim";
    }
}
